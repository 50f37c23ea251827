package completion;

import java.util.concurrent.CompletableFuture;

/** Completes with a task's result or exception; callers wait on it. */
public final class TaskCompletion extends CompletableFuture<Object> {
    public void setResult(Object result) {
        complete(result);
    }

    public void setException(Exception e) {
        completeExceptionally(e);
    }
}
