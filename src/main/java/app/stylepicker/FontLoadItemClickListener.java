/*
 * Passes the tapped row's position to the font-load adapter's listener; the position is fixed when
 * the row is bound.
 */
package app.stylepicker;

import android.view.View;

public class FontLoadItemClickListener implements View.OnClickListener {

    public final FontLoadAdapter fontLoadAdapter;
    public final int position;

    public FontLoadItemClickListener(FontLoadAdapter fontLoadAdapter, int position) {
        this.fontLoadAdapter = fontLoadAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.fontLoadAdapter.listener.onFontLoadSelected(this.position);
    }
}
