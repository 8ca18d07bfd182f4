// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only the members the app calls; nothing is ever loaded.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
