/*
 * Removes a sticker overlay when its close control is clicked. It plays the overlay's hide
 * animation on the border and content views and hides the border. The overlay leaves its parent
 * only when the animation ends. If an edit listener is set, it also hides the activity's text
 * panel and guideline.
 */
package app.ui.autoresize;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import black.orange.panorama.camera.corner.EditImageActivity;

public class CloseClickListener implements View.OnClickListener {

    private final StickerTextView overlay;

    public CloseClickListener(StickerTextView overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        // The parent is captured now because the removal runs later, inside the animation-end
        // callback.
        final ViewGroup parent = (ViewGroup) overlay.getParent();
        overlay.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                parent.removeView(overlay);
            }
        });
        overlay.borderView.startAnimation(overlay.hideAnimation);
        overlay.contentView.startAnimation(overlay.hideAnimation);
        overlay.setBorderVisibility(false);


        if (overlay.editListener != null) {
            // The edit listener is cast here, so it must be an EditImageActivity.
            EditImageActivity editImageActivity = (EditImageActivity) overlay.editListener;
            if (editImageActivity.textMainLayout.getVisibility() == View.VISIBLE) {
                editImageActivity.textMainLayout.setVisibility(View.GONE);
            }
            editImageActivity.guidelineView.setVisibility(View.GONE);
        }
    }
}
