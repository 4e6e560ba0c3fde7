/*
 * Pans and clamps the content of a GestureLayoutview. onTouch updates the layout's mode, start,
 * last and translate fields for each event, passes the event to the scale detector, then clamps
 * the translation and copies scale and translation onto the content view. The layout's lastX and
 * lastY carry the offset from one gesture to the next.
 */
package app.ads.ui.sticker;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import black.orange.panorama.camera.corner.customview.GestureLayoutview;

/**
 * Touch listener of GestureLayoutview: one finger drags the zoomed content, two fingers pinch it
 * through the view's ScaleGestureDetector; the content never leaves the view.
 */
public class StickerTouchListener implements View.OnTouchListener {
    public final GestureLayoutview layout;
    public final ScaleGestureDetector scaleDetector;

    public StickerTouchListener(GestureLayoutview layout, ScaleGestureDetector scaleDetector) {
        this.layout = layout;
        this.scaleDetector = scaleDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        GestureLayoutview g = layout;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Dragging only makes sense once the content is zoomed in.
                if (g.scale > 1) {
                    g.mode = GestureLayoutview.GestureMode.DRAG;
                    // Stores the down point minus the last offset, so on MOVE translateX is the
                    // last offset plus the finger's travel; for example lastX 30 and a down at 200
                    // give startX 170, and a move to 250 then gives translateX 80.
                    g.startX = event.getX() - g.lastX;
                    g.startY = event.getY() - g.lastY;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (g.mode == GestureLayoutview.GestureMode.DRAG) {
                    g.translateX = event.getX() - g.startX;
                    g.translateY = event.getY() - g.startY;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                g.mode = GestureLayoutview.GestureMode.ZOOM;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                g.mode = GestureLayoutview.GestureMode.DRAG;
                break;
            case MotionEvent.ACTION_UP:
                g.mode = GestureLayoutview.GestureMode.NONE;
                // The clamped translation is kept, so the next drag continues from where this one
                // stopped.
                g.lastX = g.translateX;
                g.lastY = g.translateY;
                break;
        }
        scaleDetector.onTouchEvent(event);
        View content = g.getContentView();
        if (g.mode != GestureLayoutview.GestureMode.NONE && content != null) {
            // Keeps parent views from taking over the gesture while it runs.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // The scaled content overhangs the view by this much on each side.
            float maxX = (content.getWidth() * g.scale - content.getWidth()) / 2;
            float maxY = (content.getHeight() * g.scale - content.getHeight()) / 2;
            // Example: content 400 wide at scale 1.5 overhangs by (600 - 400) / 2 = 100, so
            // translateX is held within -100 to 100.
            g.translateX = Math.max(-maxX, Math.min(maxX, g.translateX));
            g.translateY = Math.max(-maxY, Math.min(maxY, g.translateY));
            content.setScaleX(g.scale);
            content.setScaleY(g.scale);
            content.setTranslationX(g.translateX);
            content.setTranslationY(g.translateY);
        }
        // Consuming every event, DOWN included, is what makes the following MOVE and UP events of
        // the gesture arrive here.
        return true;
    }
}
