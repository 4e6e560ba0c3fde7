/*
 * Moves the background adapter's selection to the clicked row and has both the old and new rows
 * redrawn.
 */
package app.stylepicker;

import android.view.View;

public class BackgroundItemClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final int position;

    public BackgroundItemClickListener(BackgroundAdapter backgroundAdapter, int position) {
        this.adapter = backgroundAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        int oldPosition = adapter.selectedPosition;
        // Notifying before the field changes works because the rebind runs later and reads the new
        // value. For example, going from 2 to 5 rebinds row 2 without the mark and row 5 with it.
        adapter.notifyItemRangeChanged(oldPosition, 1);
        adapter.selectedPosition = position;
        adapter.notifyItemRangeChanged(position, 1);
    }
}
