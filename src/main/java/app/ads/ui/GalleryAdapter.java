/*
 * Shows an array of image file paths as a grid or list of small thumbnails in a RecyclerView. Each
 * bind first reads only the file's dimensions, picks a sample size, and then decodes a reduced
 * bitmap into the row's ImageView. Tapping a row attaches a ShareItemClick that opens the share
 * screen for that row's path, reading the adapter's `paths` and `activity` fields.
 */
package app.ads.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtil;
import black.orange.panorama.camera.corner.R;

public class GalleryAdapter extends RecyclerView.Adapter {
    /**
     * File paths, one per row; the item count and each click's path are read from this array.
     */
    public String[] paths;
    // the most recently decoded thumbnail
    public Bitmap lastBitmap = null;
    public Activity activity;

    public GalleryAdapter(Activity act, String[] galimages) {
        this.activity = act;
        this.paths = galimages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = CommonUtil.inflateView(parent, R.layout.row_gallery, parent, false);
        ImageViewHolder holder = new ImageViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ImageViewHolder imgHolder = ((ImageViewHolder) holder);

        BitmapFactory.Options thumbnailOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels.
        thumbnailOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paths[position], thumbnailOptions);

        // find the correct scale value.
        final int REQUIRED_SIZE = 100;
        // width_tmp actually holds the height and height_tmp the width; only the smaller of the
        // two is used, so the swap does not change the scale.
        int width_tmp = thumbnailOptions.outHeight, height_tmp = thumbnailOptions.outWidth;
        int scale = 1;
        // Example: a 4000x3000 photo has a smaller side of 3000, and 3000/100 gives a scale of 30.
        // A 150x120 image gives 1.2, which rounds to 1. Images with both sides at most 100 keep a
        // scale of 1.
        if (width_tmp > REQUIRED_SIZE || height_tmp > REQUIRED_SIZE) {
            int sizeToCompute = (width_tmp > height_tmp) ? height_tmp : width_tmp;
            scale = Math.round((float) sizeToCompute / (float) REQUIRED_SIZE);
        }
        thumbnailOptions.inSampleSize = scale;
        thumbnailOptions.inJustDecodeBounds = false;
        // Decodes the file again at reduced size. Each bind overwrites lastBitmap, so it only
        // refers to the row bound most recently.
        lastBitmap = BitmapFactory.decodeFile(paths[position],
                thumbnailOptions);

        imgHolder.image.setImageBitmap(lastBitmap);
        // A new listener captures this bind's position on every bind.
        imgHolder.container.setOnClickListener(new ShareItemClick(GalleryAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return paths.length;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public RelativeLayout container;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img);
            container = (RelativeLayout) itemView.findViewById(R.id.cont);
        }
    }

}
