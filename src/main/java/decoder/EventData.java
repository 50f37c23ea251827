package decoder;

/** The data of a decoder event. */
public final class EventData {
}
