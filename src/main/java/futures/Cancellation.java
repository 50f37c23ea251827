package futures;

/** The result value that marks a cancelled source. */
public final class Cancellation {
}
