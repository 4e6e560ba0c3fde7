/*
 * Full-screen callback for the home screen's interstitial. When the ad is dismissed, it reaches
 * HomeActivity through owner.parent.activity and calls setupAds; a failed or successful show
 * triggers nothing.
 */
package app.ads.ui;

import black.orange.panorama.camera.corner.HomeActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class HomeInterstitialCallback extends FullScreenContentCallback {
  public final HomeActivity.InterstitialLoader.LoadCallback owner;
  public HomeInterstitialCallback(HomeActivity.InterstitialLoader.LoadCallback owner) {
    super();
      this.owner = owner;
  }
  @Override
    public void onAdDismissedFullScreenContent() {
            owner.parent.activity
                .setupAds();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
