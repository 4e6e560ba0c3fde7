package app.ads.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import black.orange.panorama.camera.corner.HomeActivity;
import black.orange.panorama.camera.corner.Orange_Splash;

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
    j.d.b.a.a.x.a interstitial = activity.interstitialAd;
    if (interstitial != null) {
      interstitial.d(activity);
    } else {
      Intent intent = new Intent(activity, HomeActivity.class);
      activity.startActivity(intent);
      activity.finish();
    }
  }
}
