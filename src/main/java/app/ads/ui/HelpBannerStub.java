package app.ads.ui;

import black.orange.panorama.camera.corner.HelpActivity;

/**
 * Listener with no overrides, and the activity argument is not kept.
 */
public class HelpBannerStub extends j.d.b.a.a.c {
  public HelpBannerStub(HelpActivity activity) {
    super();

  }
}
