// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package j.d.b.a.b.l;

import android.util.Log;

/** The SDK's logger. */
public class d {
    public static void l2(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void b2(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
