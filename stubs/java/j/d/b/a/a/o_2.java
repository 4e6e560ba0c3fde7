// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package j.d.b.a.a;

/** RequestConfiguration and its Builder. */
public class o_2 {
    public final int tagForChildDirectedTreatment;
    public final String maxAdContentRating;

    public o_2(a builder) {
        tagForChildDirectedTreatment = builder.tagForChildDirectedTreatment;
        maxAdContentRating = builder.maxAdContentRating;
    }

    public a a() {
        return new a().c(tagForChildDirectedTreatment).b(maxAdContentRating);
    }

    public static class a {
        public int tagForChildDirectedTreatment = -1;
        public String maxAdContentRating = "";

        public a c(int tag) {
            tagForChildDirectedTreatment = tag;
            return this;
        }

        public a b(String rating) {
            maxAdContentRating = rating;
            return this;
        }

        public o_2 a() {
            return new o_2(this);
        }
    }
}
