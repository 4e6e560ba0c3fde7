/*
 * Shows photo filter previews, each a ThumbnailItem with its image and filter name, and reports a
 * tap with the item's Filter. The activity serves as both the Glide load scope and the listener,
 * cast to ThumbnailListener in the constructor. Each bind starts a Glide load and attaches a
 * ThumbnailItemClickListener. That listener passes the item's filter back and then has every row
 * rebound.
 */
package app.stylepicker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import black.orange.panorama.camera.corner.R;

import app.util.CommonUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.ArrayList;

public class ThumbnailAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public ThumbnailListener listener;
    public ArrayList<ThumbnailItem> items;

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public TextView name;

        public ThumbnailViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.filter_image);
            name = (TextView) view.findViewById(R.id.filter_image_name);
        }
    }

    public interface ThumbnailListener {
        void onThumbnailSelected(Filter filter);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
        ThumbnailItem item = this.items.get(position);
        // A null activity gets past the constructor, because casting null succeeds, but then every
        // bind ends in the NullPointerException below instead of a Glide load.
        if (activity != null) {
            // Ties the load to the activity's lifecycle through Glide's request manager retriever,
            // and skips the disk cache for the item's image.
            Glide.get(activity).getRequestManagerRetriever().get(activity).asDrawable().load(item.image).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(thumbnailViewHolder.image);
            thumbnailViewHolder.image.setOnClickListener(new ThumbnailItemClickListener(this, item, position));
            thumbnailViewHolder.name.setText(item.filterName);
            return;
        }
        throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Unlike the other lists, there is no per-position view type here, so holders are recycled
        // and every bind sets the image, listener and name again.
        return new ThumbnailViewHolder(CommonUtil.inflateView(viewGroup, R.layout.adapter_thumbnail_image, viewGroup, false));
    }

    public ThumbnailAdapter(Activity activity, ArrayList<ThumbnailItem> items) {
        this.activity = activity;
        this.items = items;
        this.listener = (ThumbnailListener) activity;
    }


}
