/*
 * Reports a tap on a font row to the adapter's listener, passing the position and that font's
 * typeface value, read from the adapter's list at click time.
 */
package app.stylepicker;

import android.view.View;

public class FontItemClickListener implements View.OnClickListener {

    public final FontStyleAdapter fontAdapter;
    public final int position;


    public FontItemClickListener(FontStyleAdapter fontStyleAdapter, int position) {
        this.fontAdapter = fontStyleAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FontStyleAdapter fontStyleAdapter = this.fontAdapter;
        fontStyleAdapter.listener.onFontSelected(fontStyleAdapter.fonts.get(this.position).getTypeFace(), this.position);
    }
}
