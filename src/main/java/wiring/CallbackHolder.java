package wiring;

/** Holds the object that callbacks go to. */
public final class CallbackHolder {
    public final Object target;

    public CallbackHolder(Object target) {
        this.target = target;
    }
}
