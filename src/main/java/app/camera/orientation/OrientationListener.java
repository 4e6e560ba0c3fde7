/*
 * Callback contract for receiving an orientation value as an int.
 */
package app.camera.orientation;

public interface OrientationListener {
    void setOrientation(int orientation);
}
