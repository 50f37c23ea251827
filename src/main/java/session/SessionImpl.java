package session;

import java.util.Set;

import player.PlaybackState;

/** A media session: its player, the player's info and the commands it allows. */
public final class SessionImpl {
    public final LegacyStub legacyStub;
    public PlayerWrapper playerWrapper;
    public ControllerListener playerListener;
    public PlaybackState info;
    public Set<Integer> commands;

    public SessionImpl(LegacyStub legacyStub) {
        this.legacyStub = legacyStub;
    }

    public PlaybackState buildState() {
        return playerWrapper.getInfo();
    }

    public void updateCommands(Set<Integer> commands) {
        this.commands = commands;
    }
}
