package session;

/** A session that can be released; handed in by the caller. */
public interface SessionHandle {
    void release();
}
