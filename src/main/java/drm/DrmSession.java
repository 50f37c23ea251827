package drm;

import android.os.Looper;

import events.EventDispatcher;
import media.TrackFormat;

/** A DRM session acquired for a format on a playback looper. */
public final class DrmSession {
    public final Looper looper;
    public final EventDispatcher eventDispatcher;
    public final TrackFormat format;

    public DrmSession(Looper looper, EventDispatcher eventDispatcher, TrackFormat format) {
        this.looper = looper;
        this.eventDispatcher = eventDispatcher;
        this.format = format;
    }
}
