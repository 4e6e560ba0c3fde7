package black.orange.panorama.camera.corner.beans;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.ConditionVariable;
import android.util.AttributeSet;

import com.android.camera.MosaicRenderer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the camera preview and the mosaic built so far; the mosaic tasks are queued on its render
 * thread. transferCondition opens once a frame has been copied from the GPU.
 */
public class MosaicRendererSurfaceView extends GLSurfaceView {
    public final ConditionVariable transferCondition = new ConditionVariable();

    public MosaicRendererSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setRenderer(new Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                MosaicRenderer.init();
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                MosaicRenderer.reset(width, height, true);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                MosaicRenderer.step();
            }
        });
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }
}
