package callbacks;

import android.util.Log;

/** Takes the reply to a message sent for the job its tag names. */
public final class TaggedHandler {
    public final int tag;

    public TaggedHandler(int tag) {
        this.tag = tag;
    }

    public void handle(Object reply) {
        Log.d("TaggedHandler", "reply for " + tag + ": " + reply);
    }
}
