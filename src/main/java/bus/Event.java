package bus;

/** An event on the bus. */
public final class Event {
}
