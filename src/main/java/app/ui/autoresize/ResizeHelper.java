/*
 * Pairs a resizing text view with a scratch rectangle that the view's resize loop refills with
 * measured text bounds on each size probe.
 */
package app.ui.autoresize;

import android.graphics.RectF;

/**
 * Helper class for view text resizing.
 */
public class ResizeHelper implements AutoResizeTextView.Sizer {
    public final AutoResizeTextView view;
    public final RectF bounds;

    public ResizeHelper(final AutoResizeTextView view) {
        this.view = view;
        this.bounds = new RectF();
    }
}
