package app.ads.ui;

import black.orange.panorama.camera.corner.AllImage;

/**
 * Accepts the loaded ad and ignores it, and the constructor keeps nothing.
 */
public class AdLoaderStub implements j.d.b.a.a.v.c {
  public AdLoaderStub(AllImage activity) {
  }

  public void a(j.d.b.a.a.v.b nativeAppInstallAd) {
  }
}
