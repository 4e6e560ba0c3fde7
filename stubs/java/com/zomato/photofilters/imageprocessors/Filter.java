// Replacement for the photo-filter library (com.zomato.photofilters), which is not served: a
// Filter is a named colour matrix applied to every pixel of a bitmap.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Color;

public class Filter {
    public final String name;
    /** 4x5 colour matrix, row-major, as android.graphics.ColorMatrix lays it out. */
    public final float[] matrix;

    public Filter(String name, float[] matrix) {
        this.name = name;
        this.matrix = matrix;
    }

    /** Scales R, G and B by r, g and b and adds offset (0..255) to each. */
    public static Filter tint(String name, float r, float g, float b, float offset) {
        return new Filter(name, new float[] {r, 0, 0, 0, offset, 0, g, 0, 0, offset, 0, 0, b, 0, offset, 0, 0, 0, 1, 0});
    }

    /** Mixes each channel with the luminance: 0 gives grey, 1 the original, above 1 more colour. */
    public static Filter saturation(String name, float s) {
        float lr = 0.213f * (1 - s), lg = 0.715f * (1 - s), lb = 0.072f * (1 - s);
        return new Filter(name, new float[] {lr + s, lg, lb, 0, 0, lr, lg + s, lb, 0, 0, lr, lg, lb + s, 0, 0, 0, 0, 0, 1, 0});
    }

    /** Returns a new bitmap of the same size with the matrix applied; the source is left as it is. */
    public Bitmap processFilter(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float[] in = {Color.red(p), Color.green(p), Color.blue(p), Color.alpha(p)};
            int[] out = new int[4];
            for (int row = 0; row < 4; row++) {
                float v = matrix[row * 5 + 4];
                for (int col = 0; col < 4; col++) {
                    v += matrix[row * 5 + col] * in[col];
                }
                out[row] = Math.max(0, Math.min(255, Math.round(v)));
            }
            pixels[i] = Color.argb(out[3], out[0], out[1], out[2]);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }
}
