/*
 * Full-screen callback for the edit screen's interstitial. When the ad is dismissed, it reaches
 * EditImageActivity through owner.parent.activity and calls proceedAfterAd.
 */
package app.ads.ui;

import black.orange.panorama.camera.corner.EditImageActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class EditImageCloseCallback extends FullScreenContentCallback {
  public final EditImageActivity.InterstitialLoader.LoadCallback owner;

  @Override
    public void onAdDismissedFullScreenContent() {
            owner.parent.activity
            .proceedAfterAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failure to show takes the dismiss path, so the editor still continues when the ad
        // cannot appear.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

  public EditImageCloseCallback(EditImageActivity.InterstitialLoader.LoadCallback owner) {
    super();
    this.owner = owner;
  }
}
