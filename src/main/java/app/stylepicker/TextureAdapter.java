package app.stylepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import black.orange.panorama.camera.corner.R;

import app.util.CommonUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Same pattern as the gradient list, but reading from the textture asset folder and reusing the
 * gradiant_item layout.
 */
public class TextureAdapter extends RecyclerView.e {

    public Context context;
    public TextureListener listener;
    public ArrayList<String> paths;

    public static class TextureViewHolder extends RecyclerView.a0 {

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
    public int a() {
        return this.paths.size();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void d(RecyclerView.a0 a0Var, int i2) {
        TextureViewHolder textureViewHolder = (TextureViewHolder) a0Var;
        String obj = new File(this.paths.get(i2)).getName().toString();
        System.out.println("nmae:" + obj);
        j.b.a.b.d(this.context).m("file:///android_asset/textture/" + obj).j(R.drawable.none).f(R.drawable.none).A(textureViewHolder.image);
        textureViewHolder.image.setOnClickListener(new TextureItemClickListener(this, i2));
    }

    @Override
    public RecyclerView.a0 e(ViewGroup viewGroup, int i2) {
        TextureViewHolder textureViewHolder = new TextureViewHolder(CommonUtil.inflateView(viewGroup, R.layout.gradiant_item, viewGroup, false));
        viewGroup.setId(i2);
        viewGroup.setFocusable(false);
        viewGroup.setFocusableInTouchMode(false);
        return textureViewHolder;
    }

    public TextureAdapter(ArrayList<String> arrayList, Context context2) {
        this.context = context2;
        this.paths = arrayList;
        // The context must implement TextureListener, or this cast throws ClassCastException.
        this.listener = (TextureListener) context2;
    }

    @Override
    public long b(int i2) {
        return (long) i2;
    }

    @Override
    public int c(int i2) {
        return i2;
    }
}
