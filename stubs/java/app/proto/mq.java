// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package app.proto;

import android.content.Context;

/** Turns request data into the parcel the loader takes; a is the shared instance. */
public class mq {
    public static final mq a = new mq();

    public xt a(Context context, xt requestData) {
        return requestData;
    }
}
