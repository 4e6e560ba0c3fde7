package i.a.a.a.a.mosaic;

import black.orange.panorama.camera.corner.beans.MosaicRendererSurfaceView;

import com.android.camera.MosaicRenderer;

/**
 * Runnable that copies renderer data from GPU to CPU, then opens the view's transferCondition.
 */
public class TransferTask implements Runnable {

    public final MosaicRendererSurfaceView view ;

    public TransferTask(MosaicRendererSurfaceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        MosaicRenderer.transferGPUtoCPU();
        // Opened only after the transfer returns, so a waiter sees a finished copy; if the
        // transfer throws, it stays closed.
        view.transferCondition.open();
    }
}
