package futures;

/** A result that is set once it is known. */
public final class SettableResult {
    public Object value;

    public void set(Object value) {
        this.value = value;
    }
}
