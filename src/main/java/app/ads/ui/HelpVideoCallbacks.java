package app.ads.ui;

import black.orange.panorama.camera.corner.HelpActivity;

import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle of the help screen's native ad; the end of a video needs no action.
 */
public class HelpVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    public final HelpActivity activity;

    public HelpVideoCallbacks(HelpActivity activity) {
        this.activity = activity;
    }
}
