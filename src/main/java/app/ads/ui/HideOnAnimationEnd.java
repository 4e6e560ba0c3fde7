/*
 * Animation listener that sets the given view to GONE when the animation ends, for example after a
 * slide-out. Start and repeat events are ignored.
 */
package app.ads.ui;

import android.view.View;
import android.view.animation.Animation;

import black.orange.panorama.camera.corner.EditImageActivity;

public class HideOnAnimationEnd implements Animation.AnimationListener {
    public final View view;
    public HideOnAnimationEnd(EditImageActivity editImageActivity, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
