package playlist;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** One playlist: its Uri, its latest text and the error of its latest load. */
public final class PlaylistBundle {
    public final Uri playlistUrl;
    public boolean loadPending;
    public String playlist;
    public IOException loadError;

    public PlaylistBundle(Uri playlistUrl) {
        this.playlistUrl = playlistUrl;
    }

    /** Loads the playlist now, unless a load is pending. */
    public void refresh(boolean allowDeliberateDelay) {
        if (!loadPending) {
            load(playlistUrl);
        }
    }

    /** Reads the playlist text at the Uri; a failure is kept in loadError. */
    public void load(Uri uri) {
        try (InputStream in = new URL(uri.toString()).openStream()) {
            playlist = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            loadError = null;
        } catch (IOException e) {
            loadError = e;
        }
    }
}
