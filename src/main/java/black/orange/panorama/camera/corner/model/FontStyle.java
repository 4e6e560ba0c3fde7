/*
 * Holds a font's display name and typeface string; the name can be changed later, but the typeface
 * is set only by the constructor.
 */
package black.orange.panorama.camera.corner.model;

public class FontStyle {

    public String name;
    public String typeFace;

    public FontStyle(String name, String typeFace) {
        this.name = name;
        this.typeFace = typeFace;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeFace() {
        return typeFace;
    }
}
