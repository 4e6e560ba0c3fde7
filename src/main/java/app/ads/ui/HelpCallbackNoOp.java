/*
 * Callback for mobile ads initialization that takes no action when initialization completes. Its
 * constructor argument is not stored.
 */
package app.ads.ui;

import black.orange.panorama.camera.corner.HelpActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class HelpCallbackNoOp implements OnInitializationCompleteListener {
    public HelpCallbackNoOp(HelpActivity helpActivity) {


    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
