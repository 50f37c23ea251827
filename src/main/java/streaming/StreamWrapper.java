package streaming;

import wiring.CallbackHolder;

/** Wraps a stream's chunk loading and calls back through its holder. */
public final class StreamWrapper {
    public final CallbackHolder callback;

    public StreamWrapper(CallbackHolder callback) {
        this.callback = callback;
    }
}
