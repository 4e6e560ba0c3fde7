// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package app.proto;

import com.google.android.gms.ads.nativead.NativeAd;

/** Wraps the OnNativeAdLoadedListener. */
public class e90 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public e90(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
