package util;

import android.os.Build;

/** Facts about the device the code runs on. */
public final class Platform {
    public static final int apiLevel = Build.VERSION.SDK_INT;
}
