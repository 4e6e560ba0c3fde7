/*
 * Gesture callbacks for a sticker overlay. They report down, double-tap and double-tap-event
 * touches as handled by returning true. A long press keeps the default handling.
 */
package app.ui.autoresize;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    private final StickerTextView overlay;

    public GestureListener(StickerTextView overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }
}
