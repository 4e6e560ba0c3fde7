// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package app.proto;

import android.os.RemoteException;

/** Media content: a the content (h its video controller, none here), b the VideoController. */
public class gu {
    public final Content a = new Content();
    public final j.d.b.a.a.s b = new j.d.b.a.a.s();

    public static class Content {
        public Object h() throws RemoteException {
            return null;
        }
    }
}
