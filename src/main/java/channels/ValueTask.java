package channels;

/** A task that gives a value; handed in by the caller. */
public interface ValueTask {
    Object call() throws Exception;
}
