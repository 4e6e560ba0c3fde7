// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;

/** a builds the request, b is the context, c loads it. */
public class AdLoader {
    public final app.proto.mq a;
    public final Context b;
    public final app.proto.ku c;

    public AdLoader(Context context, app.proto.ku loader, app.proto.mq requestBuilder) {
        this.a = requestBuilder;
        this.b = context;
        this.c = loader;
    }
}
