/*
 * Countdown that ends the splash screen. onTick does nothing, and onFinish either shows the stored
 * interstitial or, when none is stored, opens HomeActivity and finishes the splash.
 */
package app.ads.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import black.orange.panorama.camera.corner.HomeActivity;
import black.orange.panorama.camera.corner.Orange_Splash;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class SplashCountdownTimer extends CountDownTimer {
  public final Orange_Splash activity;

  public SplashCountdownTimer(
          Orange_Splash activity,
          long millisInFuture,
          long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onTick(long millisUntilFinished) {
  }

  @Override
  public void onFinish() {
    InterstitialAd interstitial = activity.interstitialAd;
    if (interstitial != null) {
      // No navigation here: SplashInterstitialCallback opens HomeActivity once this ad is
      // dismissed or fails to show.
      interstitial.show(activity);
    } else {
      Intent intent = new Intent(activity, HomeActivity.class);
      activity.startActivity(intent);
      activity.finish();
    }
  }
}
