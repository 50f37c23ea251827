package paths;

import java.util.HashMap;
import java.util.Map;

/** The directories that an authority's content URIs may name, by root name. */
public final class PathRoots {
    public final String authority;
    public final Map roots = new HashMap();

    public PathRoots(String authority) {
        this.authority = authority;
    }
}
