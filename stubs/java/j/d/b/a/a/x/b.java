// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package j.d.b.a.a.x;

/** InterstitialAdLoadCallback: a failed, b loaded. */
public abstract class b {
    public void a(j.d.b.a.a.l_2 error) {
    }

    public void b(a interstitialAd) {
    }
}
