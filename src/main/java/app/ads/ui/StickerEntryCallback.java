/*
 * Implements StickerEntry.Callback with no members of its own and keeps nothing from its
 * constructor argument.
 */
package app.ads.ui;

import app.ads.ui.entry.StickerEntry;
import black.orange.panorama.camera.corner.EditImageActivity;

public class StickerEntryCallback implements StickerEntry.Callback {
    public StickerEntryCallback(EditImageActivity.StickerPagerAdapter.StickerListAdapter.StickerTask task) {
    }
}
