/*
 * AdListener for HelpActivity banners with no overridden callbacks; the activity argument is not
 * kept.
 */
package app.ads.ui;

import black.orange.panorama.camera.corner.HelpActivity;

import com.google.android.gms.ads.AdListener;

public class HelpBannerStub extends AdListener {
  public HelpBannerStub(HelpActivity activity) {
    super();

  }
}
