/*
 * Registered with a player's listeners, it copies the player's current playback state into the
 * session on every event, whatever the event's kind or data.
 */
package session;

import player.ListenerSet;

/** Keeps a session's info current with its player's events. */
public final class ControllerListener implements ListenerSet.Listener {
    private final SessionImpl session;
    private final PlayerWrapper player;

    public ControllerListener(SessionImpl session, PlayerWrapper player) {
        this.session = session;
        this.player = player;
    }

    @Override
    public void onEvent(int event, Object data) {
        session.info = player.getInfo();
    }
}
