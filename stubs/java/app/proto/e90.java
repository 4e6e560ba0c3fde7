// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package app.proto;

/** Wraps the OnNativeAdLoadedListener. */
public class e90 {
    public final j.d.b.a.a.z.b.c a;

    public e90(j.d.b.a.a.z.b.c listener) {
        this.a = listener;
    }
}
