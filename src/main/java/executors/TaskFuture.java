package executors;

/** The future of a task run by an executor. */
public final class TaskFuture extends async.ResultFuture {
}
