package app.ads.ui;

import black.orange.panorama.camera.corner.Share_Activity;

/**
 * Ignores both the activity and every status it receives.
 */
public class ShareCallbackNoOp implements j.d.b.a.a.v.c {
    public ShareCallbackNoOp(Share_Activity share_activity) {
    }

    @Override
    public void a(j.d.b.a.a.v.b status) {
    }
}
