// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package j.d.b.a.a;

/** LoadAdError. */
public class l_2 extends a {
    public l_2(int code, String message) {
        super(code, message);
    }
}
