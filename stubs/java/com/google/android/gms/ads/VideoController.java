// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package com.google.android.gms.ads;

/** The video controller of a native ad's media; the test ad has no video. */
public class VideoController {
    public Object controller;
    public VideoLifecycleCallbacks callbacks;

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void b(Object controller) {
        this.controller = controller;
    }
}
