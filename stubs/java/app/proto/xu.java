// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package app.proto;

/** Wraps the VideoOptions. */
public class xu {
    public final j.d.b.a.a.r a;

    public xu(j.d.b.a.a.r videoOptions) {
        this.a = videoOptions;
    }
}
