package app.ads.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import black.orange.panorama.camera.corner.EditImageActivity;

/**
 * Keeps only the view holder; the adapter argument is not stored.
 */
public class GlideLoadListener implements j.b.a.r.e {

    public final EditImageActivity.StickerPagerAdapter.StickerListAdapter.StickerViewHolder holder;
    public GlideLoadListener(final EditImageActivity.StickerPagerAdapter.StickerListAdapter stickerListAdapter,  final EditImageActivity.StickerPagerAdapter.StickerListAdapter.StickerViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public boolean b(j.b.a.n.u.r e, Object model, j.b.a.r.j.h_2 target, boolean isFirstResource) {
        // Both overrides hide the loading bar and return false, so the bar disappears whichever
        // one is called.
        holder.loadingBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, j.b.a.r.j.h_2 target, j.b.a.n.a dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        holder.loadingBar.setVisibility(View.GONE);
        return false;
    }
}
