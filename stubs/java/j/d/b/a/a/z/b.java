// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package j.d.b.a.a.z;

/** NativeAd: a body, b call to action, c media content, d store. */
public abstract class b {
    public interface c {
        void a(b nativeAd);
    }

    public abstract String a();

    public abstract String b();

    public abstract app.proto.gu c();

    public abstract String d();
}
