package player;

/** Listens to a player's components on behalf of that player. */
public final class ComponentListener {
    public final PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }
}
