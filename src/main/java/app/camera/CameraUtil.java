/*
 * Camera helpers: a state check that throws AssertionError, a test of whether a URI can be opened
 * for reading, and an entry point that checks device policy before opening a camera through the
 * shared CameraHolder.
 */
package app.camera;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ContentResolver;
import android.content.Context;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;

public class CameraUtil {
    /**
     * Runs whether or not Java assertions are enabled, unlike the assert keyword.
     */
    public static void assertState(boolean condition) {
        if (!condition) {
            throw new AssertionError();
        }
    }

    public static boolean isUriReadable(Uri uri, ContentResolver contentResolver) {
        if (uri == null) {
            return false;
        }
        try {
            // Opening read-only and closing at once is the whole test; a missing file raises
            // FileNotFoundException, an IOException, and yields false, while a SecurityException
            // is not caught.
            ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "r");
            if (openFileDescriptor == null) {
                Log.e("Util", "Fail to open URI. URI=" + uri);
                return false;
            }
            openFileDescriptor.close();
            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    public static Camera openCamera(Activity activity, int cameraId) throws CameraOpenException, CameraDisabledException {
        // Passing null asks whether any device admin has disabled the camera.
        if (((DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE)).getCameraDisabled(null)) {
            throw new CameraDisabledException();
        }
        try {
            return CameraHolder.getInstance().open(cameraId);
        } catch (CameraOpenException e) {
            // On eng builds a failure is rethrown unchecked; other builds pass the
            // CameraOpenException to the caller.
            if ("eng".equals(Build.TYPE)) {
                throw new RuntimeException("openCamera failed", e);
            }
            throw e;
        }
    }
}
