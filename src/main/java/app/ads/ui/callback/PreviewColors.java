package app.ads.ui.callback;

/**
 * Palette a LineColorPicker shows in the layout editor, where no palette is given.
 */
public class PreviewColors {
    public static final int[] colors = {
            0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0, 0xFF000000, 0xFFFFFFFF
    };
}
