package provide;

/** Gives a value on request; handed in by the caller. */
public interface Provider {
    Object get();
}
