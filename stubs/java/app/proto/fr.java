// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package app.proto;

import android.content.Context;

/** Makes the native ad loader builder for one ad unit. */
public class fr {
    public final String adUnitId;

    public fr(kr clientBuilder, Context context, String adUnitId, a60 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean useClientJar) {
        return new ds();
    }
}
