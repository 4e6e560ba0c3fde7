package app.ads.ui;

import black.orange.panorama.camera.corner.HomeActivity;

public class HomeInterstitialCallback extends j.d.b.a.a.k_2 {
  public final HomeActivity.InterstitialLoader.LoadCallback owner;
  public HomeInterstitialCallback(HomeActivity.InterstitialLoader.LoadCallback owner) {
    super();
      this.owner = owner;
  }
  @Override
    public void a() {
            owner.parent.activity
                .setupAds();
    }

    @Override
    public void b(j.d.b.a.a.a adError) {
    }

    @Override
    public void c() {
    }
}
