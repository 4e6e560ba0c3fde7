// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package j.d.b.a.a;

/** VideoOptions and its Builder (a: start muted). */
public class r {
    public final boolean startMuted;

    public static class a {
        public boolean a = true;
    }

    public r(a builder) {
        startMuted = builder.a;
    }
}
