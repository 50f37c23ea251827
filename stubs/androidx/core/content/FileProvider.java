// Stand-in for the AndroidX FileProvider's path lookup: an authority's roots are the app's own
// files and cache directories.
package androidx.core.content;

import android.content.Context;

import paths.PathRoots;

public final class FileProvider {
    public static PathRoots c(Context context, String authority) {
        PathRoots pathRoots = new PathRoots(authority);
        pathRoots.roots.put("files", context.getFilesDir());
        pathRoots.roots.put("cache", context.getCacheDir());
        return pathRoots;
    }

    /** Drops one trailing "/". */
    public static String a(String path) {
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
