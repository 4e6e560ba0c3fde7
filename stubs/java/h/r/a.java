// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package h.r;

import android.content.Context;

/** MobileAds: initialisation and the global request configuration. */
public class a {
    public static j.d.b.a.a.o_2 configuration = new j.d.b.a.a.o_2(new j.d.b.a.a.o_2.a());

    public static void B(Context context, j.d.b.a.a.v.c listener) {
        listener.a(new j.d.b.a.a.v.b());
    }

    public static j.d.b.a.a.o_2 x() {
        return configuration;
    }

    public static void R(j.d.b.a.a.o_2 requestConfiguration) {
        configuration = requestConfiguration;
    }
}
