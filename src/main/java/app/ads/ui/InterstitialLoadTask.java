/*
 * Runnable that requests an interstitial for HelpActivity, using the ad unit id in
 * R.string.interstitial and the AdRequest given at construction. InterstitialAd.load returns at
 * once, and the result later lands in activity.interstitialAd: the loaded ad, or null on failure.
 */
package app.ads.ui;

import black.orange.panorama.camera.corner.HelpActivity;
import black.orange.panorama.camera.corner.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadTask implements Runnable {
  public final HelpActivity activity;
  public final AdRequest request;

  public InterstitialLoadTask(HelpActivity activity, AdRequest request) {
    this.activity = activity;
    this.request = request;
  }
  public void run() {
        InterstitialAd.load(activity,
                activity
                .getResources()
                .getString(R.string.interstitial),
            request,
            new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
              // Clears any earlier ad, so after a failed load no ad is stored.
              activity.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
              activity.interstitialAd = interstitialAd;
              // Attached right after storing, so finish-on-dismiss is in place before anything can
              // show this ad.
              interstitialAd.setFullScreenContentCallback(new InterstitialCloseCallback(InterstitialLoadTask.this));
            }
        });
  }
}
