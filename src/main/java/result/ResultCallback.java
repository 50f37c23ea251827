package result;

/** Receives a result; handed in by the caller. */
public interface ResultCallback {
    void onResult(Object result);
}
