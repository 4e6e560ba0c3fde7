// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Shows a native ad's media: the test ad's is a plain block. */
public class MediaView extends FrameLayout {
    public app.proto.gu mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(app.proto.gu mediaContent) {
        this.mediaContent = mediaContent;
        setBackgroundColor(Color.rgb(178, 223, 219));
    }
}
