/*
 * Runnable that returns the panorama screen to preview, but only while the activity is not paused
 * and no mosaic is running.
 */
package app.ads.ui;

import black.orange.panorama.camera.corner.PanoramaActivity;

public class PanoramaFinishTask implements Runnable {
  public final PanoramaActivity activity;

  public PanoramaFinishTask(PanoramaActivity activity) {
    this.activity = activity;
  }

  public void run() {
    if (!activity.paused
        && !activity.mosaicRunning) {
      activity.resetToPreview();
    }
  }
}
