/*
 * Click listener for a sticker list item that starts downloading the image URL of the sticker at
 * its captured position.
 */
package app.ads.ui;

import android.view.View;

import black.orange.panorama.camera.corner.EditImageActivity;

public class TabClickListener implements View.OnClickListener {
    public final EditImageActivity.StickerPagerAdapter.StickerListAdapter holder;
    public final int position;
    public TabClickListener(final EditImageActivity.StickerPagerAdapter.StickerListAdapter holder, int position) {

        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Any exception, including an out-of-range position or a failing download call, is caught,
        // and the click then has no effect.
        try {
            holder.downloadSticker(holder.stickers.get(position).getImageUrl());
        } catch (Exception e) {
        }
    }

}
