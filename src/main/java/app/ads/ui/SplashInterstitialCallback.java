/*
 * Moves from the splash screen to HomeActivity after its interstitial. Dismissal starts
 * HomeActivity and finishes owner.activity, and a failure to show takes the same path.
 */
package app.ads.ui;

import android.content.Intent;

import black.orange.panorama.camera.corner.HomeActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SplashInterstitialCallback extends FullScreenContentCallback {
  public final SplashAdLoadTask owner;

  public SplashInterstitialCallback(SplashAdLoadTask owner) {
    super();
    this.owner = owner;
  }
  @Override
  public void onAdDismissedFullScreenContent() {
    Intent intent = new Intent(owner.activity, HomeActivity.class);
    owner.activity.startActivity(intent);
    owner.activity.finish();
  }
  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    // Without this, a show failure would leave the splash screen open with nothing moving on to
    // HomeActivity.
    onAdDismissedFullScreenContent();
  }
  @Override
  public void onAdShowedFullScreenContent() {

  }
}
