/*
 * Shows a list of drawable resources, looked up by name, as images and marks one of them as
 * chosen. Each bound row loads its image through Glide and gets a BackgroundItemClickListener for
 * its position. That listener changes selectedPosition and asks for the old and new rows to be
 * rebound, and binding reads selectedPosition to show or hide the mark. The chosen index is held
 * only in this adapter.
 */
package app.stylepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import black.orange.panorama.camera.corner.R;

import app.util.CommonUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;

public class BackgroundAdapter extends RecyclerView.Adapter {

    public Context context;
    public String[] names;
    /**
     * Index of the row that shows the mark. It starts at 500, so before any click only a row at
     * position 500 is marked, if the list is that long.
     */
    public int selectedPosition = 500;
    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ImageView selectedMark;

        public LinearLayout layout;

        public BackgroundViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.item_image);
            selectedMark = (ImageView) view.findViewById(R.id.view_image);
            layout = (LinearLayout) view.findViewById(R.id.lay);
        }
    }

    @Override
    public int getItemCount() {
        return this.names.length;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;
        RequestManager requestManager = Glide.with(this.context);
        // Resolves the name to a drawable id in this app's package; getIdentifier returns 0 when
        // no drawable has that name.
        Integer resourceId = this.context.getResources().getIdentifier(this.names[position], "drawable", this.context.getPackageName());
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
        RequestBuilder<Drawable> loadedBuilder = requestBuilder.load(resourceId);
        // Signature combines the night-mode bits of the configuration with the app's version key
        Key signature = AndroidResourceSignature.obtain(this.context);
        // Loads with no disk or memory caching, so each bind decodes the resource again. A
        // tenth-size thumbnail shows first, the folder placeholder shows while loading, and the
        // image placeholder shows on failure.
        loadedBuilder.apply(new RequestOptions().signature(signature)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).thumbnail(0.1f).dontAnimate().centerInside().placeholder(R.drawable.folder_placeholder).error(R.drawable.image_placeholder).into(backgroundViewHolder.image);
        // INVISIBLE rather than GONE keeps the mark's space, so rows do not change size when the
        // choice moves.
        if (this.selectedPosition == position) {
            backgroundViewHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            backgroundViewHolder.selectedMark.setVisibility(View.INVISIBLE);
        }
        backgroundViewHolder.layout.setOnClickListener(new BackgroundItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BackgroundViewHolder backgroundViewHolder = new BackgroundViewHolder(CommonUtil.inflateView(viewGroup, R.layout.text_bg_item, viewGroup, false));
        backgroundViewHolder.itemView.setId(viewType);
        backgroundViewHolder.itemView.setFocusable(false);
        backgroundViewHolder.itemView.setFocusableInTouchMode(false);
        return backgroundViewHolder;
    }

    public BackgroundAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a holder built for one position is only reused for
     * that same position. onCreateViewHolder gives the item view an id equal to that position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
