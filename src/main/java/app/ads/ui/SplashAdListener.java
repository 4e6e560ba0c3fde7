/*
 * Initialization listener for the splash screen; it neither keeps the Orange_Splash argument nor
 * acts on the reported InitializationStatus.
 */
package app.ads.ui;

import black.orange.panorama.camera.corner.Orange_Splash;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SplashAdListener implements OnInitializationCompleteListener {
  public SplashAdListener(Orange_Splash activity) {
  }
  public void onInitializationComplete(InitializationStatus status) {
  }
}
