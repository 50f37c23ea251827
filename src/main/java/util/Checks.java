/*
 * Precondition checks that throw unchecked exceptions, plus thin wrappers over Android's error and
 * warning logs.
 */
package util;

import android.util.Log;

/** State and argument checks, and logging. */
public final class Checks {
    /**
     * Throws IllegalStateException with no message when the expression is false.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logWarning(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
