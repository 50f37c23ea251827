package app.dispatch;

/** Marks a value that the dispatch package hands along. */
public interface Item {
}
