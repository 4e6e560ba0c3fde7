// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package j.d.b.a.a;

/** FullScreenContentCallback: a dismissed, b failed to show, c shown. */
public abstract class k_2 {
    public void a() {
    }

    public void b(a adError) {
    }

    public void c() {
    }
}
