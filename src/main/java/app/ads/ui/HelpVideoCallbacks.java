package app.ads.ui;

import black.orange.panorama.camera.corner.HelpActivity;

/**
 * Video lifecycle of the help screen's native ad; the end of a video needs no action.
 */
public class HelpVideoCallbacks extends j.d.b.a.a.s.a {
    public final HelpActivity activity;

    public HelpVideoCallbacks(HelpActivity activity) {
        this.activity = activity;
    }
}
