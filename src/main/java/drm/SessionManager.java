/*
 * Holds a prepare count, a playback looper and a set of session references, and builds a new DRM
 * session for the given looper, dispatcher and format on each acquire.
 */
package drm;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import events.EventDispatcher;
import media.TrackFormat;

/** Hands out DRM sessions while it is prepared. */
public final class SessionManager {
    public int prepareCount;
    public Looper playbackLooper;
    public final Set<SessionReference> references = new HashSet<>();

    public DrmSession acquireSession(Looper looper, EventDispatcher eventDispatcher, TrackFormat format,
            boolean shouldReportAcquire) {
        return new DrmSession(looper, eventDispatcher, format);
    }
}
