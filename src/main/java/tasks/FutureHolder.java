package tasks;

import java.util.concurrent.Future;

/** Holds the future of a submitted task. */
public final class FutureHolder {
    public final Future future;

    public FutureHolder(Future future) {
        this.future = future;
    }
}
