package pip;

import session.SessionHandle;

/** Picture-in-picture state and the session that belongs to it. */
public final class PipController {
    public boolean active;
    public SessionHandle session;

    public void setActive(boolean active) {
        this.active = active;
    }
}
