/*
 * Forwards a click on the overlay's edit control to its edit listener with the clicked view, and
 * does nothing when none is set.
 */
package app.ui.autoresize;

import android.view.View;

public class EditClickListener implements View.OnClickListener {

    private final StickerTextView overlay;

    public EditClickListener(StickerTextView overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        if (overlay.editListener != null) {
            overlay.editListener.onEdit(v);
        }

    }
}
