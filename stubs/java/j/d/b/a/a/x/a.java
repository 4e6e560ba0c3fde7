// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package j.d.b.a.a.x;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** InterstitialAd: every load delivers a test ad; showing it reports shown, then dismissed. */
public class a {
    public j.d.b.a.a.k_2 callback;

    public static void a(Context context, String adUnitId, j.d.b.a.a.e request, final b loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loadCallback.b(new a());
            }
        });
    }

    public void b(j.d.b.a.a.k_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
