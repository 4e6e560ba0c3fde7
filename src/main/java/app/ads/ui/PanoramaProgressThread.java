/*
 * Polls mosaic progress while activity.mosaicRunning is true, pushing each value to progressBar on
 * the UI thread. The loop ends once mosaicRunning turns false; an interrupt ends it with a
 * RuntimeException.
 */
package app.ads.ui;

import black.orange.panorama.camera.corner.PanoramaActivity;

public class PanoramaProgressThread extends Thread {
  public final PanoramaActivity activity;

  public PanoramaProgressThread(PanoramaActivity activity) {
    this.activity = activity;
  }

  public void run
      () {
    while (activity
        .mosaicRunning) {
      final
      int progress = activity.mosaicProcessor.mosaic.reportProgress(true, false);
      try {
        synchronized (activity
                          .progressLock) {
          // Waits at most 50 ms per round, so progress is sampled about every 50 ms unless
          // progressLock is notified sooner.
          activity
              .progressLock.wait(50);
        }
        activity
            .runOnUiThread(new Runnable() {
                             public void run() {
                               activity.progressBar
                                   .setProgress(progress);
                             }
                           });
      } catch (InterruptedException e) {
        throw new RuntimeException
            ("Panorama reportProgress failed", e);
      }
    }
  }
}
