// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package j.d.b.a.c;

import android.os.IBinder;

/** IObjectWrapper: a binder-backed handle. */
public interface a {
    class a_2 implements a {
        public final IBinder binder;

        public a_2(IBinder binder) {
            this.binder = binder;
        }

        public static a C0(IBinder binder) {
            return binder == null ? null : new a_2(binder);
        }
    }
}
