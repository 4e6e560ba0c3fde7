/*
 * Forwards a tap on a color swatch to the swatch adapter's listener as the swatch's position; it
 * keeps no state beyond the adapter and position.
 */
package app.stylepicker;

import android.view.View;

public class ColorItemClickListener implements View.OnClickListener {

    public final ColorSwatchAdapter colorAdapter;
    public final int position;

    public ColorItemClickListener(ColorSwatchAdapter colorAdapter, int position) {
        this.colorAdapter = colorAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.colorAdapter.listener.onColorSelected(this.position);
    }
}
