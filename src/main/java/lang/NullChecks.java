/*
 * Throws NullPointerException for a null value, either bare or with a message naming the
 * parameter.
 */
package lang;

/** Null checks that throw NullPointerException. */
public final class NullChecks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * For example, name "uri" gives "Parameter specified as non-null is null: uri".
     */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
