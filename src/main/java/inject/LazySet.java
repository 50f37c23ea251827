package inject;

import java.util.HashSet;
import java.util.Set;

/** A set filled from providers; values is null until the set is resolved. */
public final class LazySet {
    public Set values;
    public final Set pendingProviders = new HashSet();
}
