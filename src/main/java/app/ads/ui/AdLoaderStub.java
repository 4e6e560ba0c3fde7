/*
 * Initialization listener for AllImage that keeps no reference to the activity and does nothing
 * with the reported InitializationStatus.
 */
package app.ads.ui;

import black.orange.panorama.camera.corner.AllImage;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdLoaderStub implements OnInitializationCompleteListener {
  public AdLoaderStub(AllImage activity) {
  }

  public void onInitializationComplete(InitializationStatus status) {
  }
}
