package futures;

/** A future that already holds its value. */
public final class CompletedFuture {
    public final Object value;

    public CompletedFuture(Object value) {
        this.value = value;
    }
}
