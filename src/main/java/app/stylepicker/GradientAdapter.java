/*
 * Shows gradient images by position and reports taps by position to the context, which is cast to
 * GradientListener in the constructor. Only the file name of each stored path is used. The image
 * is loaded from the app's bundled gradiant asset folder, whatever directory the path names.
 */
package app.stylepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import black.orange.panorama.camera.corner.R;

import app.util.CommonUtil;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class GradientAdapter extends RecyclerView.Adapter {

    public Context context;
    public GradientListener listener;
    public ArrayList<String> paths;

    public static class GradientViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public GradientViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.imageView);
        }
    }

    public interface GradientListener {
        void onGradientSelected(int i);
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GradientViewHolder gradientViewHolder = (GradientViewHolder) holder;
        String fileName = new File(this.paths.get(position)).getName();

        System.out.println("nmae:" + fileName);
        // The same none drawable stands in while loading and when the asset can't be loaded.
        Glide.with(this.context).load("file:///android_asset/gradiant/" + fileName).placeholder(R.drawable.none).error(R.drawable.none).into(gradientViewHolder.image);
        gradientViewHolder.image.setOnClickListener(new GradientItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        GradientViewHolder gradientViewHolder = new GradientViewHolder(CommonUtil.inflateView(viewGroup, R.layout.gradiant_item, viewGroup, false));
        // Each position has its own view type, so this id is the row's position and the holder is
        // never reused for another row.
        gradientViewHolder.itemView.setId(viewType);
        gradientViewHolder.itemView.setFocusable(false);
        gradientViewHolder.itemView.setFocusableInTouchMode(false);
        return gradientViewHolder;
    }

    public GradientAdapter(ArrayList<String> paths, Context context) {
        this.context = context;
        this.paths = paths;
        this.listener = (GradientListener) context;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
