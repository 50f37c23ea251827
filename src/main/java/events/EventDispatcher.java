package events;

import android.os.Handler;

/** Hands renderer events to a player's component listener on the handler's thread. */
public final class EventDispatcher {
    public final Handler handler;
    public final player.ComponentListener listener;

    public EventDispatcher(Handler handler, player.ComponentListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
