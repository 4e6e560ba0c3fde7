// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package app.proto;

/** The shared client registry: f is the instance, b its client builder. */
public class mr {
    public static final mr f = new mr();
    public final kr b = new kr();
}
