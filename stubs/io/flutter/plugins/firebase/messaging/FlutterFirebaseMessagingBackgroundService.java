// Stand-in for the messaging plug-in's background service: L stands in for the Dart isolate,
// keeping the intent it is handed and counting the latch down as if Dart had handled it.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.concurrent.CountDownLatch;

public final class FlutterFirebaseMessagingBackgroundService {
    /** The Dart side's executor. */
    public static final class Executor {
        public Intent intent;

        public void E(Intent intent, CountDownLatch latch) {
            this.intent = intent;
            latch.countDown();
        }
    }

    public static final Executor L = new Executor();
}
