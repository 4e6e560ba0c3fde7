/*
 * Shows texture images by position and reports taps by position to the context, which is cast to
 * TextureListener in the constructor. Each stored path contributes only its file name; the image
 * itself comes from the app's textture asset folder. Rows use the same gradiant_item layout as the
 * gradient list.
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

public class TextureAdapter extends RecyclerView.Adapter {

    public Context context;
    public TextureListener listener;
    public ArrayList<String> paths;

    public static class TextureViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public TextureViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.imageView);
        }
    }

    public interface TextureListener {
        void onTextureSelected(int i);
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextureViewHolder textureViewHolder = (TextureViewHolder) holder;
        String fileName = new File(this.paths.get(position)).getName();
        System.out.println("nmae:" + fileName);
        // The none drawable shows both while loading and if the asset can't be loaded.
        Glide.with(this.context).load("file:///android_asset/textture/" + fileName).placeholder(R.drawable.none).error(R.drawable.none).into(textureViewHolder.image);
        textureViewHolder.image.setOnClickListener(new TextureItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        TextureViewHolder textureViewHolder = new TextureViewHolder(CommonUtil.inflateView(viewGroup, R.layout.gradiant_item, viewGroup, false));
        textureViewHolder.itemView.setId(viewType);
        textureViewHolder.itemView.setFocusable(false);
        textureViewHolder.itemView.setFocusableInTouchMode(false);
        return textureViewHolder;
    }

    public TextureAdapter(ArrayList<String> paths, Context context) {
        this.context = context;
        this.paths = paths;
        this.listener = (TextureListener) context;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * View type equals position, so each row gets its own holder whose item view id is that
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
