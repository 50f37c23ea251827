// Stand-in for the media library's playback update: acks, discontinuity flag and reason, new state.
package com.google.android.gms.internal.ads;

public final class RD {
    public int b;
    public boolean c;
    public int d;
    public Object e;

    public RD(int b, boolean c, int d, Object e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
