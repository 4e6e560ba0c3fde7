package app.ads.ui;

import black.orange.panorama.camera.corner.HelpActivity;
import black.orange.panorama.camera.corner.R;

public class InterstitialLoadTask implements Runnable {
  public final HelpActivity activity;
  public final j.d.b.a.a.e callback;

  public InterstitialLoadTask(HelpActivity activity, j.d.b.a.a.e callback) {
    this.activity = activity;
    this.callback = callback;
  }
  /**
   * Loads an interstitial using the interstitial string resource. On failure the activity's ad is
   * cleared; on success it is stored with a callback that finishes the activity.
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
              activity.interstitialAd = null;
            }

            @Override
            public void b(j.d.b.a.a.x.a p0) {
              activity.interstitialAd = p0;
              p0.b(new InterstitialCloseCallback(InterstitialLoadTask.this));
            }
        });
  }
}
