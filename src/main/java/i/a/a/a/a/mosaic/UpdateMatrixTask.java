package i.a.a.a.a.mosaic;

import black.orange.panorama.camera.corner.beans.MosaicRendererSurfaceView;

import com.android.camera.MosaicRenderer;

/**
 * Runnable that calls MosaicRenderer.updateMatrix, letting that call run on whichever thread
 * executes the task.
 */
public class UpdateMatrixTask implements Runnable {
    public final MosaicRendererSurfaceView view;

    public UpdateMatrixTask(MosaicRendererSurfaceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        MosaicRenderer.updateMatrix();
    }
}
