/*
 * Sends a texture tap to the texture adapter's listener as the row position fixed at bind time.
 */
package app.stylepicker;

import android.view.View;

public class TextureItemClickListener implements View.OnClickListener {
    public final TextureAdapter adapter;
    public final int position;

    public TextureItemClickListener(TextureAdapter textureAdapter, int position) {
        this.adapter = textureAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onTextureSelected(this.position);
    }
}
