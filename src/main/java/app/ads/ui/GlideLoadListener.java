/*
 * Glide request listener that hides a sticker row's loading bar once the image request ends,
 * whether it succeeds or fails.
 */
package app.ads.ui;

import android.view.View;

import black.orange.panorama.camera.corner.EditImageActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideLoadListener implements RequestListener {

    public final EditImageActivity.StickerPagerAdapter.StickerListAdapter.StickerViewHolder holder;
    public GlideLoadListener(final EditImageActivity.StickerPagerAdapter.StickerListAdapter stickerListAdapter,  final EditImageActivity.StickerPagerAdapter.StickerListAdapter.StickerViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        holder.loadingBar.setVisibility(View.GONE);
        // Returning false lets Glide carry on with its default handling, such as showing an error
        // drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        holder.loadingBar.setVisibility(View.GONE);
        // False lets Glide place the loaded resource into the target as usual.
        return false;
    }
}
