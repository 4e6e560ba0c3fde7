/*
 * Splash screen that starts a countdown of 5000 ms with a 1000 ms interval, initializes the ads
 * SDK with SplashAdListener, applies child-directed and G-rated request settings, and then loads
 * an interstitial through SplashAdLoadTask.
 */
package black.orange.panorama.camera.corner;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import app.ads.ui.SplashAdListener;
import app.ads.ui.SplashAdLoadTask;
import app.ads.ui.SplashCountdownTimer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Orange_Splash extends Activity {
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.orange_splash);
        new SplashCountdownTimer(this, 5000, 1000).start();
        // Initialize the ads SDK.
        MobileAds.initialize(this, new SplashAdListener(this));

        RequestConfiguration.Builder configBuilder = MobileAds.getRequestConfiguration().toBuilder();
        configBuilder.setTagForChildDirectedTreatment(1);
        configBuilder.setMaxAdContentRating("G");
        MobileAds.setRequestConfiguration(configBuilder.build());

        // The request configuration is set before this request is built, so the splash ad load
        // carries the same restrictions as the home screen ads.
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        final AdRequest request = new AdRequest(requestBuilder);
        runOnUiThread(new SplashAdLoadTask(this, request));
    }
}
