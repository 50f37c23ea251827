package futures;

import java.util.concurrent.CompletableFuture;

/** A future waiting for the result of its source. */
public final class PendingFuture extends CompletableFuture<Object> {
}
