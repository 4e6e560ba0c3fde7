// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package app.proto;

import com.google.android.gms.ads.VideoOptions;

/** Wraps the VideoOptions. */
public class xu {
    public final VideoOptions a;

    public xu(VideoOptions videoOptions) {
        this.a = videoOptions;
    }
}
