package app.ads.ui;

import android.content.Intent;

import black.orange.panorama.camera.corner.HomeActivity;

public class SplashInterstitialCallback extends j.d.b.a.a.k_2 {
  public final SplashAdLoadTask owner;

  public SplashInterstitialCallback(SplashAdLoadTask owner) {
    super();
    this.owner = owner;
  }
  @Override
  public void a() {
    Intent intent = new Intent(owner.activity, HomeActivity.class);
    owner.activity.startActivity(intent);
    owner.activity.finish();
  }
  @Override
  public void b(j.d.b.a.a.a adError) {
    a();
  }
  @Override
  public void c() {

  }
}
