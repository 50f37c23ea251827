package analytics;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArraySet;

import source.MediaPeriodId;

/** Stamps the player's analytics events with their time and period and sends them out. */
public final class AnalyticsCollector {
    /** Receives analytics events. */
    public interface Listener {
        void onEvent(EventTime eventTime, int event, Object data);
    }

    /** The periods being played and read ahead. */
    public static final class PeriodTracker {
        public Object playingPeriodId;
        public Object readingPeriodId;
    }

    public final PeriodTracker periodTracker = new PeriodTracker();
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void sendEvent(EventTime eventTime, int event, Object data) {
        for (Listener listener : listeners) {
            listener.onEvent(eventTime, event, data);
        }
    }

    public EventTime currentEventTime() {
        return eventTimeFor((MediaPeriodId) periodTracker.playingPeriodId);
    }

    public EventTime eventTimeFor(MediaPeriodId periodId) {
        return new EventTime(SystemClock.elapsedRealtime(), periodId);
    }
}
