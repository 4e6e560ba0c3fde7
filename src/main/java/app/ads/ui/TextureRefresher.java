/*
 * Runnable that replaces the panorama activity's SurfaceTexture with a new one bound to the given
 * GL texture id. It attaches the activity as the frame listener only when the activity is not
 * paused.
 */
package app.ads.ui;

import android.graphics.SurfaceTexture;

import black.orange.panorama.camera.corner.PanoramaActivity;

public class TextureRefresher implements Runnable {
    public final PanoramaActivity activity;
    public final int textureId;

    public TextureRefresher(PanoramaActivity activity, int textureId) {
        this.activity = activity;
        this.textureId = textureId;
    }

    @Override
    public void run() {
        // The previous texture is released before the field is replaced, so its buffers are freed
        // rather than dropped.
        if (activity.surfaceTexture != null) {
            activity.surfaceTexture.release();
        }
        activity.surfaceTexture = new SurfaceTexture(textureId);
        // While paused, the new texture gets no frame listener, so no frame callbacks reach the
        // activity.
        if (!activity.paused) {
            activity.surfaceTexture.setOnFrameAvailableListener(activity);
        }
    }
}
