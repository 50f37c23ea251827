package streaming;

import android.net.Uri;

/** A loaded chunk of media and the playlist it came from. */
public final class MediaChunk {
    public final Uri playlistUrl;

    public MediaChunk(Uri playlistUrl) {
        this.playlistUrl = playlistUrl;
    }
}
