package analytics;

import source.MediaPeriodId;

/** When an analytics event happened, and in which period. */
public final class EventTime {
    public final long realtimeMs;
    public final MediaPeriodId periodId;

    public EventTime(long realtimeMs, MediaPeriodId periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
