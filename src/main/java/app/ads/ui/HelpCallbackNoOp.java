package app.ads.ui;

import black.orange.panorama.camera.corner.HelpActivity;

/**
 * Ignores both the activity and every status it receives.
 */
public class HelpCallbackNoOp implements j.d.b.a.a.v.c {
    public HelpCallbackNoOp(HelpActivity helpActivity) {


    }

    @Override
    public void a(j.d.b.a.a.v.b status) {

    }
}
