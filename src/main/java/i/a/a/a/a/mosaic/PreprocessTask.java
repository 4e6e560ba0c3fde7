package i.a.a.a.a.mosaic;

import black.orange.panorama.camera.corner.beans.MosaicRendererSurfaceView;

import com.android.camera.MosaicRenderer;

/**
 * Wraps a MosaicRenderer.preprocess call on a float array in a Runnable, so it runs on whichever
 * thread executes the task; the array is kept by reference.
 */
public class PreprocessTask implements Runnable {
    public final MosaicRendererSurfaceView view;
    public final float[] data;

    public PreprocessTask(MosaicRendererSurfaceView view, float[] data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public void run() {
        // Any change made to data after construction but before run() is seen here.
        MosaicRenderer.preprocess(data);
    }
}
