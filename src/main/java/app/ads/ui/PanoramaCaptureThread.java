/*
 * Builds the panorama mosaic off the UI thread, saves it and opens it in the editor, all while
 * holding activity.saveLock; the finally block releases the lock on every exit. The activity's
 * handler gets one message code for a null mosaic, another for an invalid one, and a third after a
 * save attempt. A successful save also sets a downscaled thumbnail and broadcasts new-picture
 * intents.
 */
package app.ads.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.StrictMode;
import android.view.WindowManager;

import app.camera.CameraHolder;
import app.camera.Thumbnail;
import black.orange.panorama.camera.corner.EditImageActivity;
import black.orange.panorama.camera.corner.PanoramaActivity;

public class PanoramaCaptureThread extends Thread {
  public final PanoramaActivity activity;

  public PanoramaCaptureThread(PanoramaActivity activity) {
    this.activity = activity;
  }
  public void run() {
    activity.
        saveLock.acquire();
    try {
      PanoramaActivity.MosaicJpeg img =
          activity.createMosaic(true);
      // Null and invalid mosaics send different codes and return before any save; the finally
      // block still releases saveLock.
      if (img == null) {
        activity.handler.
            sendEmptyMessage(4);
        return;
      }
      if (!img.valid) {

        activity.handler.
            sendEmptyMessage(3);
        return;
      }

      int cameraId = CameraHolder.getInstance().
          backCameraId;
      int orientation = PanoramaActivity.
          getCaptureOrientation(activity, cameraId);
      ((WindowManager) activity
          .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                  .getOrientation();
      activity.imageUri = PanoramaActivity.saveMosaic(activity, img.data,
                                      img.width, img.height, orientation);
      StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                                     .build());
      if (activity.imageUri != null) {
        // The sample size is the larger rounded-up ratio of image size to preview size, rounded
        // down to a power of two. A 4000x1000 mosaic on a 1000x600 preview gives ceil(4.0)=4 and
        // ceil(1.67)=2, so 4; a ratio of 3 becomes highestOneBit(3)=2.
        double width = img.width;

          width /= activity
              .previewArea.getWidth();

          double height = img.height;
          height /= activity.
              previewArea.getHeight();
          int sampleSize = (int)Math.ceil(width);
          sampleSize = Math.max(sampleSize, (int)Math.ceil(height));
          sampleSize = Integer.highestOneBit(sampleSize);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        activity.thumbnail =
            Thumbnail.createThumbnail(activity.imageUri,
                            BitmapFactory.decodeByteArray(img.data, 0,
                              img.data.length, options), orientation);
        // The editor receives the saved image's URI as a string under the "path" extra.
        Intent i = new Intent(activity,
            EditImageActivity.class);
        i.putExtra("path", activity.
            imageUri.toString());
        activity.startActivity(i);
        activity.sendBroadcast(new Intent(Camera.ACTION_NEW_PICTURE,
                                               activity.imageUri));
        activity.sendBroadcast(new Intent("com.android.camera.NEW_PICTURE",
                                               activity.imageUri));
      }
      Handler handler = activity.handler;
      // Sent even when saveMosaic returned null, so the handler hears about every attempt that got
      // this far.
      handler.sendMessage(handler.obtainMessage(2));
    } finally {
      activity.saveLock
          .release();
    }
  }
}
