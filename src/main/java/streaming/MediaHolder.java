package streaming;

import playlist.PlaylistTracker;

/** Streamed media and the tracker of its playlists. */
public final class MediaHolder {
    public final PlaylistTracker tracker;

    public MediaHolder(PlaylistTracker tracker) {
        this.tracker = tracker;
    }
}
