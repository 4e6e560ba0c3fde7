/*
 * Checks that the splash screen built by Robolectric ends by starting HomeActivity, both when its
 * interstitial shows normally and when showing it fails. Each test first runs the main looper's
 * queued work, then advances its clock by five seconds for the countdown to finish. The second
 * test swaps in an ad that sends a show failure to the loaded ad's own callback, so only the
 * failure path is left to start HomeActivity.
 */
package black.orange.panorama.camera.corner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void countdownOpensHomeThroughTheInterstitial() {
        ActivityController<Orange_Splash> controller = Robolectric.buildActivity(Orange_Splash.class).setup();
        Orange_Splash splash = controller.get();
        // Runs work already posted to the main looper, such as the ad load, before the clock
        // moves.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // If nothing was started this returns null, and the next line fails the test with a
        // NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anInterstitialThatFailsToShowStillOpensHome() {
        Orange_Splash splash = Robolectric.buildActivity(Orange_Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // This must follow the first idle, because failingToShow reads the callback of the ad
        // loaded by then.
        splash.interstitialAd = failingToShow(splash.interstitialAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** An ad that reports to the loaded ad's callback that it could not be shown. */
    static InterstitialAd failingToShow(InterstitialAd loaded) {
        return new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                // Sending the failure to the activity's own callback means the test exercises the
                // real failure handling.
                loaded.callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
            }
        };
    }
}
