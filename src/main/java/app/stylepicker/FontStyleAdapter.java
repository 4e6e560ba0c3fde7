/*
 * Lists FontStyle entries, rendering each title in its font, and reports a tap with the font's
 * typeface value and position. Row 0 always uses the system default typeface; the others load from
 * the assets font folder. The row at selectedPosition gets a highlighted background. The activity
 * passed in is cast to FontSelectListener, so it must implement that interface.
 */
package app.stylepicker;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import black.orange.panorama.camera.corner.R;
import black.orange.panorama.camera.corner.model.FontStyle;

import app.util.CommonUtil;

import java.io.File;
import java.util.ArrayList;

public class FontStyleAdapter extends RecyclerView.Adapter {

    /**
     * -1 means no row is highlighted; binding only highlights when this is zero or more.
     */
    public int selectedPosition = -1;

    public Activity activity;
    public FontSelectListener listener;
    public ArrayList<FontStyle> fonts;

    public class FontViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public RelativeLayout container;

        public FontViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.grid_text);
            container = (RelativeLayout) view.findViewById(R.id.layItem);
        }
    }

    public interface FontSelectListener {
        void onFontSelected(String typeFace, int position);
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fontViewHolder = (FontViewHolder) holder;
        TextView textView = fontViewHolder.title;
        // Rows share one view type and holders get recycled, so the background is cleared first to
        // stop a highlight carrying over to another position.
        fontViewHolder.container.setBackgroundColor(0);
        AssetManager assets = this.activity.getAssets();
        // Builds the asset path; for example, a typeface value of a.ttf gives font/a.ttf with the
        // Android separator.
        StringBuilder newBuilder = CommonUtil.newBuilder("font").append(File.separator).append(this.fonts.get(position).getTypeFace());
        int selected = this.selectedPosition;
        // Position 0 never reads its asset, so its FontStyle entry only needs a typeface value for
        // the click callback.
        textView.setTypeface(position == 0 ? Typeface.DEFAULT : Typeface.createFromAsset(assets, newBuilder.toString()));
        if (selected >= 0 && position == selected) {
            fontViewHolder.container.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.bg_font_selected));
        }
        fontViewHolder.title.setOnClickListener(new FontItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FontViewHolder(CommonUtil.inflateView(viewGroup, R.layout.adapter_font_style, viewGroup, false));
    }

    public FontStyleAdapter(Activity activity, ArrayList<FontStyle> fonts) {
        this.activity = activity;
        this.fonts = fonts;
        this.listener = (FontSelectListener) activity;
    }


}
