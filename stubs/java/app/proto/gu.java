// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package app.proto;

import android.os.RemoteException;

import com.google.android.gms.ads.VideoController;

/** Media content: a the content (h its video controller, none here), b the VideoController. */
public class gu {
    public final Content a = new Content();
    public final VideoController b = new VideoController();

    public static class Content {
        public Object h() throws RemoteException {
            return null;
        }
    }
}
