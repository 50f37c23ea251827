// Stand-in for the media library's decoder counters; the dispatch jobs read none of them.
package com.google.android.gms.internal.ads;

public final class vD {
}
