package receiver;

import android.content.Intent;

/** Handles an intent; handed in by the caller. */
public interface IntentHandler {
    void handle(Intent intent);
}
