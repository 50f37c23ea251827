package legacy;

import android.media.session.MediaSession;

/** The framework media session behind the legacy session. */
public final class SessionCompatImpl {
    public final MediaSession session;

    public SessionCompatImpl(MediaSession session) {
        this.session = session;
    }
}
