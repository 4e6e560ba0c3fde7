// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package app.proto;

/** Wraps the AdListener. */
public class eq {
    public final j.d.b.a.a.c a;

    public eq(j.d.b.a.a.c listener) {
        this.a = listener;
    }
}
