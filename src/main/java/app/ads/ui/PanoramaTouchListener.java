/*
 * Mosaic scroll listener that drives the panorama capture UI from movement reports. Offsets and
 * velocities are scaled by the activity's horizontal and vertical factors. Slow movement that has
 * not stopped redraws the mosaic and updates the progress UI. A stop or a fast movement ends the
 * capture.
 */
package app.ads.ui;

import android.view.View;

import black.orange.panorama.camera.corner.PanoramaActivity;
import i.a.a.a.a.mosaic.MosaicState;
import i.a.a.a.a.mosaic.UpdateMatrixTask;

public class PanoramaTouchListener implements MosaicState.MosaicListener {
    public final PanoramaActivity activity;

    public PanoramaTouchListener(PanoramaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(boolean stopped, float dx, float dy, float vx, float vy) {
        float scaledVx = vx * activity.horizontalScale;
        float scaledVy = vy * activity.verticalScale;

        boolean shouldStop = stopped;
        // The capture goes on only while not stopped and both scaled velocities are below 160 in
        // magnitude. Example: vx 50 with horizontalScale 2 gives 100, so it continues. Otherwise
        // control falls through to stopCapture(false).
        if (!shouldStop && !(Math.abs(scaledVx) >= 160.0f) && !(Math.abs(scaledVy) >= 160.0f)) {
            float scaledDx = dx * activity.horizontalScale;
            float scaledDy = dy * activity.verticalScale;
            // Queues the matrix update onto the mosaic view's render thread and then asks for a
            // frame.
            activity.mosaicView.queueEvent(new UpdateMatrixTask(activity.mosaicView));
            activity.mosaicView.requestRender();
            // An offset larger than 20 on either axis shows the progress panel and enables Done
            // and Cancel. Smaller offsets reset the progress display.
            if (Math.abs(scaledDx) > 20.0f || Math.abs(scaledDy) > 20.0f) {
                activity.progressPanel.setVisibility(View.VISIBLE);
                activity.progressLabel.setVisibility(View.VISIBLE);
                activity.progressIndicator.setIndicatorColor(activity.indicatorColor);
                activity.doneButton.setEnabled(true);
                activity.cancelButton.setEnabled(true);
            } else {
                activity.resetProgress();
            }
            // The progress value comes from the velocity with the larger magnitude, truncated
            // toward zero, so it can be negative.
            int progress = Math.abs(scaledVx) > Math.abs(scaledVy)
                    ? (int) scaledVx
                    : (int) scaledVy;
            activity.progressIndicator.setProgress(progress);
            return;
        }
        activity.stopCapture(false);
    }
}
