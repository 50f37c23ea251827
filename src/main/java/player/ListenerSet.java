package player;

import java.util.concurrent.CopyOnWriteArraySet;

/** The listeners of a player; each event goes to every one of them. */
public final class ListenerSet {
    /** Receives a player's events. */
    public interface Listener {
        void onEvent(int event, Object data);
    }

    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();

    public void add(Listener listener) {
        listeners.add(listener);
    }

    public void sendEvent(int event, Object data) {
        for (Listener listener : listeners) {
            listener.onEvent(event, data);
        }
    }
}
