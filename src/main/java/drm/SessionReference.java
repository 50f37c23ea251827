package drm;

import events.EventDispatcher;

/** A player's hold on a DRM session of its manager. */
public final class SessionReference {
    public final SessionManager owner;
    public final EventDispatcher eventDispatcher;
    public boolean released;
    public DrmSession session;

    public SessionReference(SessionManager owner, EventDispatcher eventDispatcher) {
        this.owner = owner;
        this.eventDispatcher = eventDispatcher;
    }
}
