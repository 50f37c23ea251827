// Stand-in for the library helper that builds the exception thrown for pending legacy callbacks.
package androidx.datastore.preferences.protobuf;

import java.util.Iterator;

public final class f_2 {
    public static RuntimeException m(Iterator iterator) {
        return new IllegalStateException("Pending legacy callback: " + iterator.next());
    }
}
