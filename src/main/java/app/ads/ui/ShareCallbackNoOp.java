/*
 * Callback for mobile ads initialization that takes no action when initialization completes. Its
 * constructor argument is not stored.
 */
package app.ads.ui;

import black.orange.panorama.camera.corner.Share_Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ShareCallbackNoOp implements OnInitializationCompleteListener {
    public ShareCallbackNoOp(Share_Activity share_activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
