package async;

import java.util.concurrent.CompletableFuture;

/** A future that a task completes with its value or fails with its exception. */
public class ResultFuture extends CompletableFuture<Object> {
    public void fail(Exception e) {
        completeExceptionally(e);
    }
}
