package app.ads.ui;

import black.orange.panorama.camera.corner.EditImageActivity;

public class EditImageCloseCallback extends j.d.b.a.a.k_2 {
  public final EditImageActivity.InterstitialLoader.LoadCallback owner;

  @Override
    public void a() {
            owner.parent.activity
            .proceedAfterAd();
    }

    @Override
    public void b(j.d.b.a.a.a adError) {
        a();
    }

    @Override
    public void c() {
    }

  public EditImageCloseCallback(EditImageActivity.InterstitialLoader.LoadCallback owner) {
    super();
    this.owner = owner;
  }
}
