/*
 * Checked exception thrown when device policy has disabled the camera.
 */
package app.camera;

public class CameraDisabledException extends Exception {
}
