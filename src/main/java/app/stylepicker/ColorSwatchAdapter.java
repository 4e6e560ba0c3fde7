/*
 * Shows each integer color as a circle swatch and reports taps by position. The listener is the
 * context itself, cast in the constructor, so the context must implement ColorSelectListener or
 * construction throws ClassCastException. Binding builds a fresh colored circle for the row and
 * attaches a ColorItemClickListener that calls that listener.
 */
package app.stylepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import black.orange.panorama.camera.corner.R;

import app.util.CommonUtil;

public class ColorSwatchAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Holds the circle drawn for the most recently bound row; it is replaced on every bind.
     */
    public GradientDrawable gradient;
    public ColorSelectListener listener;
    public int[] colors;

    public static class ColorViewHolder extends RecyclerView.ViewHolder {

        public ImageView swatch;

        public ColorViewHolder(View view) {
            super(view);
            swatch = (ImageView) view.findViewById(R.id.imageView);
        }
    }

    public interface ColorSelectListener {

        void onColorSelected(int i);
    }

    @Override
    public int getItemCount() {
        return this.colors.length;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        // mutate() gives this row its own drawable state, so setColor below does not recolor other
        // swatches loaded from the same resource.
        this.gradient = (GradientDrawable) this.context.getResources().getDrawable(R.drawable.circle_shape).mutate();
        GradientDrawable gradientDrawable = this.gradient;
        int color = this.colors[position];
        gradientDrawable.setColor(color);
        colorViewHolder.swatch.setImageDrawable(gradientDrawable);
        colorViewHolder.swatch.setOnClickListener(new ColorItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ColorViewHolder colorViewHolder = new ColorViewHolder(CommonUtil.inflateView(viewGroup, R.layout.color_stroke_item, viewGroup, false));
        colorViewHolder.itemView.setId(viewType);
        colorViewHolder.itemView.setFocusable(false);
        colorViewHolder.itemView.setFocusableInTouchMode(false);
        return colorViewHolder;
    }

    public ColorSwatchAdapter(int[] colors, Context context) {
        this.context = context;
        this.colors = colors;
        this.listener = (ColorSelectListener) context;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One view type per position, so a holder is only rebound to the position it was made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
