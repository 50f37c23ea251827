package audio;

import analytics.AnalyticsCollector;
import decoder.EventData;
import events.EventDispatcher;

/** Hands an audio event to the analytics of the dispatcher's player when it runs. */
public final class DispatchTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final EventData data;
    public final int event;

    public DispatchTask(EventDispatcher dispatcher, EventData data, int event) {
        this.dispatcher = dispatcher;
        this.data = data;
        this.event = event;
    }

    @Override
    public void run() {
        AnalyticsCollector collector = dispatcher.listener.player.analytics;
        collector.sendEvent(collector.currentEventTime(), event, data);
    }
}
