/*
 * Full-screen callback attached by InterstitialLoadTask. Once the help screen's interstitial is
 * dismissed, it finishes owner.activity; a failure to show or a successful show triggers nothing.
 */
package app.ads.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCloseCallback extends FullScreenContentCallback {
   public final InterstitialLoadTask owner;
   public InterstitialCloseCallback(InterstitialLoadTask owner) {
    super();
      this.owner = owner;
   }
   public void onAdFailedToShowFullScreenContent(AdError adError) {
   }
   public void onAdDismissedFullScreenContent() {
     owner.activity.finish();
   }
   public void onAdShowedFullScreenContent() {
   }
}
