/*
 * Checked exception wrapping the cause when a camera cannot be opened or reconnected.
 */
package app.camera;

public class CameraOpenException extends Exception {
    public CameraOpenException(Throwable cause) {
        super(cause);
    }
}
