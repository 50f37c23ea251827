package player;

/** Player event 11: the position jumped, for the reason given. */
public final class DiscontinuityEvent {
    public final int reason;
    public final long positionUs;

    public DiscontinuityEvent(int reason, long positionUs) {
        this.reason = reason;
        this.positionUs = positionUs;
    }
}
