/*
 * Holds the EditImageActivity for sticker selection events, declaring nothing of its own beyond
 * the constructor.
 */
package app.ads.ui;

import black.orange.panorama.camera.corner.EditImageActivity;
import i.a.a.a.a.sticker.StickerTouchListener;

public class EditImageEventListener implements StickerTouchListener.StickerSelectListener {
   public final EditImageActivity activity;
   public EditImageEventListener(EditImageActivity activity) {this.activity = activity;}
}
