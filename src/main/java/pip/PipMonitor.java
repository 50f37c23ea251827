package pip;

import android.app.Activity;
import android.os.Handler;

import app.dispatch.SwitchRunnable;

/** Watches an activity in picture-in-picture with a check task posted to its handler. */
public final class PipMonitor {
    public final Activity activity;
    public Handler handler;
    public SwitchRunnable checkTask;

    public PipMonitor(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }
}
