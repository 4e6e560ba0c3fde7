// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package app.proto;

/** What a loader was given: its native ad listener, options and ad listener (none by default). */
public class lu {
    public e90 nativeListener;
    public ux options;
    public eq adListener;
}
