// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package j.d.b.a.a;

import android.content.Context;

/** AdSize: an anchored adaptive banner as wide as the given width in dp. */
public class f {
    public final int width;

    public f(int width) {
        this.width = width;
    }

    public static f a(Context context, int width) {
        return new f(width);
    }
}
