/*
 * Hosts content in a RelativeLayout whose touches are all handled by a StickerTouchListener. That
 * listener is given this view together with a ScaleGestureDetector that calls back into this view.
 * onScale multiplies the scale and clamps it to the range 1 to 4. The drag and translation fields
 * are public and are not changed in this class.
 */
package black.orange.panorama.camera.corner.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.ui.sticker.StickerTouchListener;

public class GestureLayoutview extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {
    public float lastX = 0;
    public float lastY = 0;
    public float lastScaleFactor = 0;
    public GestureMode mode = GestureMode.NONE;
    public float startX = 0;
    public float startY = 0;
    public float scale = 1;
    public float translateX = 0;
    public float translateY = 0;

    public enum GestureMode {
        NONE, DRAG, ZOOM
    }

    public GestureLayoutview(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(new StickerTouchListener(this,scaleDetector));
    }

    /**
     * getChildAt returns null when the layout has no children.
     */
    public final View getContentView() {
        return getChildAt(0);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        Log.i("ZoomLayout", "onScale" + scaleFactor);
        // A factor whose sign differs from the previous one is skipped and resets lastScaleFactor
        // to 0, so the next factor is accepted.
        if (lastScaleFactor == 0
            || (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
            scale *= scaleFactor;
            // For example, a scale of 3.8 times 1.1 gives 4.18, which is clamped to 4.
            scale = Math.max(1, Math.min(scale, 4.0f));
            lastScaleFactor = scaleFactor;
        } else {
            lastScaleFactor = 0;
        }

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Log.i("ZoomLayout", "onScaleBegin");

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Log.i("ZoomLayout", "onScaleEnd");

    }
}
