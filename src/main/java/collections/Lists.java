/*
 * Copies an array into a new growable ArrayList that no longer writes back to the array.
 */
package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** List helpers. */
public final class Lists {
    public static List<Object> of(Object[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
