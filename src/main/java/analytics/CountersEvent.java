package analytics;

import com.google.android.gms.internal.ads.vD;

/** An analytics event that carries the decoder counters. */
public final class CountersEvent {
    public final EventTime eventTime;
    public final vD counters;

    public CountersEvent(EventTime eventTime, vD counters) {
        this.eventTime = eventTime;
        this.counters = counters;
    }
}
