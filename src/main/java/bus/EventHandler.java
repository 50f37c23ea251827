package bus;

/** Handles bus events; handed in by the caller. */
public interface EventHandler {
    void handle(Event event);
}
