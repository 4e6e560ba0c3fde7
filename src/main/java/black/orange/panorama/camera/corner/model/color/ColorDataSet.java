/*
 * Fills a fixed table of 100 fully saturated, full-brightness colors whose hues are evenly spaced
 * from 0 upward. Each color is tagged with the ColorGroup of its hue and can be read by index.
 */
package black.orange.panorama.camera.corner.model.color;

import android.graphics.Color;

public class ColorDataSet {

    /**
     * The array is static and shared, so every construction regenerates all 100 entries in place.
     */
    private static final ColorData[] mColors = new ColorData[100];

    public ColorDataSet() {
        this(new ColorGroupCalculator());
    }

    private ColorDataSet(ColorGroupCalculator groupCalculator) {
        for (int i = 0; i < mColors.length; i++) {
            mColors[i] = generateNewColor(i, mColors.length, groupCalculator);
        }
    }

    private ColorData generateNewColor(int position, int maxPositions, ColorGroupCalculator groupCalculator) {
        final float maxHueValue = 359;
        // The step is 359 / 100 = 3.59, so position 0 gives hue 0 and position 99 gives 355.41.
        float hue = ((maxHueValue/maxPositions)*position);
        int colorInt = Color.HSVToColor(new float[]{hue, 1, 1});
        // getColorGroup throws if no group contains the hue.
        ColorGroup colorGroup = groupCalculator.getColorGroup(hue);
        return new ColorData(colorInt, colorGroup);
    }

    public ColorData get(int index) {
        return mColors[index];
    }

    public int getSize() {
        return mColors.length;
    }
}
