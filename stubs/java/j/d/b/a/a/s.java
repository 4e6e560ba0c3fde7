// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package j.d.b.a.a;

/** VideoController of a native ad's media; the test ad has no video. */
public class s {
    public Object controller;
    public s.a callbacks;

    /** VideoLifecycleCallbacks. */
    public abstract static class a {
        public void onVideoEnd() {
        }
    }

    public void a(s.a callbacks) {
        this.callbacks = callbacks;
    }

    public void b(Object controller) {
        this.controller = controller;
    }
}
