/*
 * Runnable that requests the splash-screen interstitial, using the ad unit id in
 * R.string.interstitial and the AdRequest given at construction. InterstitialAd.load returns at
 * once. The outcome arrives later through the anonymous callback, which writes
 * activity.interstitialAd.
 */
package app.ads.ui;

import black.orange.panorama.camera.corner.Orange_Splash;
import black.orange.panorama.camera.corner.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SplashAdLoadTask implements Runnable {
  public final Orange_Splash activity;
  public final AdRequest request;

  public SplashAdLoadTask(Orange_Splash activity, AdRequest request) {
    this.activity = activity;
    this.request = request;
  }
    /**
     * Success stores the ad and attaches SplashInterstitialCallback, which opens HomeActivity once
     * the ad is dismissed.
     * Failure nulls interstitialAd, which SplashCountdownTimer checks before showing anything.
     */
    public void run() {
        // Must start early enough for the ad to be stored before SplashCountdownTimer.onFinish
        // reads interstitialAd. That timer reads it once, so an ad loaded afterwards is not shown
        // by it.
        InterstitialAd.load(activity,
                activity
                .getResources()
                .getString(R.string.interstitial),
            request,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    activity.interstitialAd 
                        = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    activity.interstitialAd 
                        = interstitialAd;
                    // SplashAdLoadTask.this is passed so the callback can reach owner.activity.
                    interstitialAd.setFullScreenContentCallback(new SplashInterstitialCallback(SplashAdLoadTask.this));
                }
            });
    }
}
