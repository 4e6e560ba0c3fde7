package black.orange.panorama.camera.corner.model.color;

/**
 * Named hue ranges, inclusive at both ends; together they cover 0 to 359. Red wraps around 0.
 */
public enum ColorGroup {
    RED(345, 14), ORANGE(15, 44), YELLOW(45, 69), GREEN(70, 164), CYAN(165, 194), BLUE(195, 254),
    PURPLE(255, 284), PINK(285, 344);

    private final int fromHue;
    private final int toHue;

    ColorGroup(int fromHue, int toHue) {
        this.fromHue = fromHue;
        this.toHue = toHue;
    }

    public boolean containsHue(int hue) {
        if (fromHue <= toHue) {
            return hue >= fromHue && hue <= toHue;
        }
        return hue >= fromHue || hue <= toHue;
    }
}
