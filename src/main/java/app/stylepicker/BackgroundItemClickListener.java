package app.stylepicker;

import android.view.View;

public class BackgroundItemClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final int position;

    public BackgroundItemClickListener(BackgroundAdapter backgroundAdapter, int i2) {
        this.adapter = backgroundAdapter;
        this.position = i2;
    }

    @Override
    public final void onClick(View view) {

        // The old selection is read before selectedPosition is overwritten, so the same call
        // receives both the old and the new position.
        BackgroundAdapter backgroundAdapter = this.adapter;
        int i2 = this.position;
        int i3 = backgroundAdapter.selectedPosition;
        backgroundAdapter.notifyItemRangeChanged(i3, 1);
        backgroundAdapter.selectedPosition = i2;
        backgroundAdapter.notifyItemRangeChanged(i2, 1);
    }
}
