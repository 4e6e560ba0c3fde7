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

/**
 * Shows each int in colors as a tinted circle; clicks report the position to the listener.
 */
public class ColorSwatchAdapter extends RecyclerView.Adapter {

    public Context context;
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
    public void onBindViewHolder(RecyclerView.ViewHolder a0Var, int i2) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) a0Var;
        // A fresh drawable is fetched on every bind; the gradient field only holds the last one
        // bound.
        this.gradient = (GradientDrawable) this.context.getResources().getDrawable(R.drawable.circle_shape).mutate();
        GradientDrawable gradientDrawable = this.gradient;
        int i3 = this.colors[i2];
        gradientDrawable.setColor(Integer.valueOf(i3).intValue());
        colorViewHolder.swatch.setImageDrawable(gradientDrawable);
        colorViewHolder.swatch.setOnClickListener(new ColorItemClickListener(this, i2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        ColorViewHolder colorViewHolder = new ColorViewHolder(CommonUtil.inflateView(viewGroup, R.layout.color_stroke_item, viewGroup, false));
        colorViewHolder.itemView.setId(i2);
        colorViewHolder.itemView.setFocusable(false);
        colorViewHolder.itemView.setFocusableInTouchMode(false);
        return colorViewHolder;
    }

    public ColorSwatchAdapter(int[] iArr, Context context2) {
        this.context = context2;
        this.colors = iArr;
        // The context must implement ColorSelectListener, or this cast throws ClassCastException.
        this.listener = (ColorSelectListener) context2;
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
