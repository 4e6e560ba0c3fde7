package app.stylepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import black.orange.panorama.camera.corner.R;

import app.util.CommonUtil;

import java.util.ArrayList;

/**
 * Shows each entry in fontNames rendered in its own font; clicks report the position.
 */
public class FontLoadAdapter extends RecyclerView.Adapter {

    public Context context;
    public FontLoadListener listener;
    public ArrayList<String> fontNames;

    public static class FontLoadViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public FontLoadViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.style);
        }
    }

    public interface FontLoadListener {
        void onFontLoadSelected(int i);
    }

    @Override
    public int getItemCount() {
        return this.fontNames.size();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onBindViewHolder(RecyclerView.ViewHolder a0Var, int i2) {
        FontLoadViewHolder fontLoadViewHolder = (FontLoadViewHolder) a0Var;
        AssetManager assets = this.context.getAssets();
        String str = this.fontNames.get(i2);
        // Each name is used unchanged as an asset path from the asset root, e.g. "fonts/a.ttf";
        // createFromAsset throws if that asset is missing.
        fontLoadViewHolder.nameView.setTypeface(Typeface.createFromAsset(assets, "" + str));
        fontLoadViewHolder.nameView.setOnClickListener(new FontLoadItemClickListener(this, i2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        FontLoadViewHolder fontLoadViewHolder = new FontLoadViewHolder(CommonUtil.inflateView(viewGroup, R.layout.font_load_xml, viewGroup, false));
        fontLoadViewHolder.itemView.setId(i2);
        fontLoadViewHolder.itemView.setFocusable(false);
        fontLoadViewHolder.itemView.setFocusableInTouchMode(false);
        return fontLoadViewHolder;
    }

    public FontLoadAdapter(ArrayList<String> arrayList, Context context2) {
        this.context = context2;
        this.fontNames = arrayList;
        // The context must implement FontLoadListener, or this cast throws ClassCastException.
        this.listener = (FontLoadListener) context2;
    }

    @Override
    public long getItemId(int i2) {
        return (long) i2;
    }

    @Override
    public int getItemViewType(int i2) {
        return i2;
    }
}
