package graphics;

import android.graphics.Typeface;

/** Receives a loaded typeface; handed in by the caller. */
public interface TypefaceTarget {
    void onTypeface(Typeface typeface);
}
