// Replacement for the photo-filter library (obfuscated j.f.a in the decompiled app), which is not
// served: a thumbnail item is a filter's name, its filtered thumbnail and the filter.
package j.f.a.d;

import android.graphics.Bitmap;

/** ThumbnailItem. */
public class a {
    public String a;
    public Bitmap b;
    public j.f.a.c.a c;

    public a(j.f.a.c.a filter, Bitmap thumbnail) {
        this.a = filter.name;
        this.c = filter;
        this.b = filter.processFilter(thumbnail);
    }
}
