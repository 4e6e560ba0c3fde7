/*
 * Exposes a fixed three-element int array, filled once when the class loads.
 */
package app.ads.ui;

public final class IconResIds {

    public static final int[] iconIds;

    static {

        int[] values = new int[] {
                2130903273,
                2130903725,
                2130903803
        };
        iconIds = values;
    }
}
