// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package app.proto;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/** Native ad loader: a load delivers one test ad to the native ad listener on the main thread. */
public class ku {
    public final lu loader;

    public ku(lu loader) {
        this.loader = loader;
    }

    public void Z(xt request) throws RemoteException {
        if (loader.nativeListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loader.nativeListener.a.onNativeAdLoaded(new c90());
            }
        });
    }
}
