package app.ads.ui;

import black.orange.panorama.camera.corner.Orange_Splash;
import black.orange.panorama.camera.corner.R;

public class SplashAdLoadTask implements Runnable {
  public final Orange_Splash activity;
  public final j.d.b.a.a.e callback;

  public SplashAdLoadTask(Orange_Splash activity, j.d.b.a.a.e callback) {
    this.activity = activity;
    this.callback = callback;
  }
    /**
     * Success stores the ad and attaches SplashInterstitialCallback, whose a() opens HomeActivity.
     * Failure nulls interstitialAd, which SplashCountdownTimer checks before showing anything.
     */
    public void run() {
        j.d.b.a.a.x.a.a(activity,
                activity
                .getResources()
                .getString(R.string.interstitial),
            callback,
            new j.d.b.a.a.x.b() {
                @Override
                public void a(j.d.b.a.a.l_2 p0) {
                    activity.interstitialAd 
                        = null;
                }

                @Override
                public void b(j.d.b.a.a.x.a p0) {
                    activity.interstitialAd 
                        = p0;
                    p0.b(new SplashInterstitialCallback(SplashAdLoadTask.this));
                }
            });
    }
}
