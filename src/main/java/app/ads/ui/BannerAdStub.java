/*
 * AdListener for AllImage banners that overrides no callbacks and drops its activity argument.
 */
package app.ads.ui;

import black.orange.panorama.camera.corner.AllImage;

import com.google.android.gms.ads.AdListener;

public class BannerAdStub extends AdListener {
  public BannerAdStub(AllImage activity) {
    super();
  }
}
