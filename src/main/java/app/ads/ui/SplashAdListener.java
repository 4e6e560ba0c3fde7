package app.ads.ui;

import black.orange.panorama.camera.corner.Orange_Splash;

/**
 * Accepts the loaded ad and ignores it, and the activity is not kept.
 */
public class SplashAdListener implements j.d.b.a.a.v.c {
  public SplashAdListener(Orange_Splash activity) {
  }
  public void a(j.d.b.a.a.v.b nativeAd) {
  }
}
