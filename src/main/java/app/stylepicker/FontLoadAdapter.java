/*
 * Lists font file names, drawing each row's text in the font it names, and reports taps by
 * position. The context is cast to FontLoadListener in the constructor, so it must implement that
 * interface. Binding reads the font from the app's assets and attaches a FontLoadItemClickListener
 * for the row.
 */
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontLoadViewHolder fontLoadViewHolder = (FontLoadViewHolder) holder;
        AssetManager assets = this.context.getAssets();
        String fontName = this.fontNames.get(position);
        // The name is used as the asset path as it stands, so it must include any folder; for
        // example, a name of fonts/a.ttf reads assets/fonts/a.ttf. A new Typeface is created on
        // every bind.
        fontLoadViewHolder.nameView.setTypeface(Typeface.createFromAsset(assets, "" + fontName));
        fontLoadViewHolder.nameView.setOnClickListener(new FontLoadItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        FontLoadViewHolder fontLoadViewHolder = new FontLoadViewHolder(CommonUtil.inflateView(viewGroup, R.layout.font_load_xml, viewGroup, false));
        fontLoadViewHolder.itemView.setId(viewType);
        fontLoadViewHolder.itemView.setFocusable(false);
        fontLoadViewHolder.itemView.setFocusableInTouchMode(false);
        return fontLoadViewHolder;
    }

    public FontLoadAdapter(ArrayList<String> fontNames, Context context) {
        this.context = context;
        this.fontNames = fontNames;
        this.listener = (FontLoadListener) context;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One view type per position, so a row's holder is not reused for other positions and its item
     * view id equals the position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
