package analytics;

/** An analytics event that carries only its kind. */
public final class SimpleEvent {
    public final int kind;

    public SimpleEvent(int kind) {
        this.kind = kind;
    }
}
