// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package app.proto;

import com.google.android.gms.ads.AdListener;

/** Wraps the AdListener. */
public class eq {
    public final AdListener a;

    public eq(AdListener listener) {
        this.a = listener;
    }
}
