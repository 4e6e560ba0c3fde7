// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package app.proto;

import android.os.RemoteException;

/** Native ad loader builder. */
public class ds extends lu {
    public void O0(e90 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void Q1(ux options) throws RemoteException {
        this.options = options;
    }

    public void X0(eq listener) throws RemoteException {
        adListener = listener;
    }

    public ku b() throws RemoteException {
        return new ku(this);
    }
}
