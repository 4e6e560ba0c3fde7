/*
 * Truncates the hue to an int and returns the first ColorGroup in enum order whose containsHue
 * accepts it, throwing NullPointerException when none does.
 */
package black.orange.panorama.camera.corner.model.color;

public class ColorGroupCalculator {

    public ColorGroup getColorGroup(float hsvHueValuesOnly) {
        for (ColorGroup colorGroup : ColorGroup.values()) {
            if (colorGroup.containsHue((int) hsvHueValuesOnly))
                return colorGroup;
        }
        throw new NullPointerException("Could not classify hue into Color Group!");
    }
}
