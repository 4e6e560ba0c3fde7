/*
 * Immutable pairing of a packed color int with the ColorGroup it was classified into.
 */
package black.orange.panorama.camera.corner.model.color;

public class ColorData {
    private final int mColorInt;
    private final ColorGroup mColorGroup;

    public ColorData(int colorInt, ColorGroup colorGroup) {
        mColorInt = colorInt;
        mColorGroup = colorGroup;
    }

    /**
     * Returns the int value of this ColorData.
     */
    public int getIntValue() {
        return mColorInt;
    }

    @Override
    public String toString() {
        // The mask drops the alpha byte and keeps six hex digits, so 0xFFFF0000 prints as #FF0000.
        return String.format("#%06X", (0xFFFFFF & mColorInt));
    }
}
