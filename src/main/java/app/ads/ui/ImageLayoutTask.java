/*
 * Runnable that sizes the editor's resize layout to fit the main layout and records the sizes the
 * sticker code works from. It writes the chosen width into the activity's stickerColor and the
 * height into pendingColor. It centers resizeLayout with those sizes and can show the bitmap.
 * Finally it stores the main layout's size and a fitted size in StickerStore's static fields. It
 * reads the width and height of mainLayout, so it needs to run after layout has measured that
 * view.
 */
package app.ads.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import black.orange.panorama.camera.corner.EditImageActivity;
import i.a.a.a.a.sticker.StickerStore;

public class ImageLayoutTask implements Runnable {
    public final EditImageActivity editActivity;
    public final boolean fitToScreen;
    public final Bitmap bitmap;
    public final boolean hasCache;
    public final boolean refreshPreview;

    public ImageLayoutTask(EditImageActivity editImageActivity, boolean fitToScreen, Bitmap bitmap, boolean hasCache, boolean refreshPreview) {
        this.editActivity = editImageActivity;
        this.fitToScreen = fitToScreen;
        this.bitmap = bitmap;
        this.hasCache = hasCache;
        this.refreshPreview = refreshPreview;
    }

    @Override
    public void run() {
        RelativeLayout.LayoutParams layParalms;
        // In fit-to-screen mode the area is a square whose side is the main layout's width,
        // whatever shape the bitmap has.
        if (fitToScreen) {
            editActivity.stickerColor = EditImageActivity.mainLayout.getWidth();
            editActivity.pendingColor = EditImageActivity.mainLayout.getWidth();

            layParalms = new RelativeLayout.LayoutParams(
                    editActivity.stickerColor, editActivity.pendingColor);
        } else {

            // Without a bitmap there is no aspect ratio to match, so the run stops before touching
            // any layout or StickerStore state.
            if (bitmap == null) {
                return;
            }
            float mainLayoutAspect = 1.0F
                    * EditImageActivity.mainLayout.getWidth()
                    / EditImageActivity.mainLayout.getHeight();

            float bitmapAspect = 1.0F * bitmap.getWidth() / bitmap.getHeight();

            // Example: a 1080x1920 layout has an aspect of 0.5625, while a 4000x1000 bitmap has
            // 4.0. The else branch runs, giving a width of 1080 and a height of 1080*1000/4000 =
            // 270. Multiplying before dividing means integer truncation happens only at the end.
            if (mainLayoutAspect > bitmapAspect) {

                editActivity.pendingColor = EditImageActivity.mainLayout.getHeight();
                editActivity.stickerColor = editActivity.pendingColor * bitmap.getWidth()
                        / bitmap.getHeight();
            } else {
                editActivity.stickerColor = EditImageActivity.mainLayout.getWidth();
                editActivity.pendingColor = editActivity.stickerColor * bitmap.getHeight()
                        / bitmap.getWidth();
            }
            layParalms = new RelativeLayout.LayoutParams(
                    editActivity.stickerColor, editActivity.pendingColor);
        }
        // A value of -1 is RelativeLayout.TRUE, which turns the centering rule on.
        layParalms.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        EditImageActivity.resizeLayout.setLayoutParams(layParalms);
        EditImageActivity.resizeLayout.invalidate();
        if (refreshPreview) {
            // In fit-to-screen mode the bitmap is passed through as given, so it may be null here.
            editActivity.showImage(bitmap);
        }
        Context context = EditImageActivity.appContext;
        // The layout and content arrays are both filled from mainLayout's current size.
        int[] layoutSize = new int[] {
                EditImageActivity.mainLayout.getWidth(),
                EditImageActivity.mainLayout.getHeight()
        };
        int[] contentSize = new int[] {
                EditImageActivity.mainLayout.getWidth(),
                EditImageActivity.mainLayout.getHeight()
        };
        // Creates the shared StickerStore instance on first use.
        if (StickerStore.instance == null) {
            StickerStore.instance = new StickerStore();
        }
        int layoutWidth = layoutSize[0];
        StickerStore.layoutWidth = layoutWidth;
        int layoutHeight = layoutSize[1];
        StickerStore.layoutHeight = layoutHeight;
        int contentWidth = contentSize[0];
        StickerStore.contentWidth = contentWidth;
        int contentHeight = contentSize[1];
        StickerStore.contentHeight = contentHeight;
        // fit the content into the layout, keeping its aspect ratio
        if (contentWidth > contentHeight) {
            StickerStore.fitWidth = layoutWidth;
            StickerStore.fitHeight = contentHeight * layoutWidth / contentWidth;
        } else if (contentWidth < contentHeight) {
            StickerStore.fitHeight = layoutHeight;
            StickerStore.fitWidth = contentWidth * layoutHeight / contentHeight;
        } else {
            StickerStore.fitWidth = layoutWidth;
            StickerStore.fitHeight = layoutWidth;
        }
        StickerStore store = StickerStore.instance;
        EditImageActivity current = EditImageActivity.instance;
    }
}
