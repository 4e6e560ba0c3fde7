package black.orange.panorama.camera.corner;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import app.ads.ui.SplashAdListener;
import app.ads.ui.SplashAdLoadTask;
import app.ads.ui.SplashCountdownTimer;

import j.d.b.a.a.x.a;

public class Orange_Splash extends Activity {
    public a interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.orange_splash);
        new SplashCountdownTimer(this, 5000, 1000).start();
        // Initialize the ads SDK.
        h.r.a.B(this, new SplashAdListener(this));

        j.d.b.a.a.o_2.a x_builder = h.r.a.x().a();
        x_builder.c(1);
        x_builder.b("G");
        h.r.a.R(x_builder.a());

        j.d.b.a.a.e.a i_builder = new j.d.b.a.a.e.a();
        final j.d.b.a.a.e request = new j.d.b.a.a.e(i_builder);
        // Already on the main thread here, so runOnUiThread runs the task immediately.
        runOnUiThread(new SplashAdLoadTask(this, request));
    }
}
