package app.ads.ui;

import black.orange.panorama.camera.corner.AllImage;

/**
 * Listener with no overrides, and the activity argument is not kept.
 */
public class BannerAdStub extends j.d.b.a.a.c {
  public BannerAdStub(AllImage activity) {
    super();
  }
}
