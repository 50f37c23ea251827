package session;

import java.util.Set;

import player.ListenerSet;
import player.PlaybackState;
import player.PlayerImpl;

/** A player as a session sees it, with the commands the session may send. */
public final class PlayerWrapper {
    public final PlayerImpl player;
    private final Set<Integer> commands;

    public PlayerWrapper(PlayerImpl player, Set<Integer> commands) {
        this.player = player;
        this.commands = commands;
    }

    public void addListener(ListenerSet.Listener listener) {
        player.listeners.add(listener);
    }

    public PlaybackState getInfo() {
        return player.playbackState;
    }

    public Set<Integer> getCommands() {
        return commands;
    }
}
