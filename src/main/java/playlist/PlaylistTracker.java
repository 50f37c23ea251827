package playlist;

import java.util.HashMap;
import java.util.Map;

/** The playlist bundles of a stream, by playlist Uri. */
public final class PlaylistTracker {
    public final Map playlistBundles = new HashMap();
}
