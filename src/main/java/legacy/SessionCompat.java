package legacy;

import java.util.ArrayList;
import java.util.List;

/** The legacy media session and the callbacks still waiting on it. */
public final class SessionCompat {
    public final Object impl;
    public final List callbacks = new ArrayList();

    public SessionCompat(Object impl) {
        this.impl = impl;
    }
}
