/*
 * Runs the panorama camera against Robolectric's camera and sensors. Each test sets up mounted
 * storage, a back camera and an accelerometer and magnetometer before building the activity, and
 * tears it down afterwards. frameAt reports a heading through sensor events and then feeds one
 * grey NV21 preview frame. sweep captures frames every 3 degrees, presses done, waits for the
 * mosaic and checks the saved file's size. Other tests cover cancel, done with no frames, and a
 * turn too fast to follow.
 */
package black.orange.panorama.camera.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import app.camera.CameraPaths;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PanoramaTest {
    ActivityController<PanoramaActivity> controller;
    PanoramaActivity panorama;
    Sensor accelerometer, magnetometer;
    SensorManager sensors;

    @Before
    public void openCamera() {
        // Storage must read as mounted for the panorama to be saved under CameraPaths.panoramaDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // The back camera is registered with orientation 90 before the activity opens it.
        ShadowCamera.addCameraInfo(0, back);
        sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are added before the activity is built, so it can find them when it
        // registers its listeners.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        controller = Robolectric.buildActivity(PanoramaActivity.class).setup();
        panorama = controller.get();
    }

    @After
    public void closeCamera() {
        // Pausing, stopping and destroying releases the camera before the next test builds another
        // activity.
        controller.pause().stop().destroy();
    }

    /** The phone, lying flat, turned to the given heading; then one preview frame. */
    void frameAt(double degrees, int shade) {
        // The horizontal field component is rotated by the heading, so 0 degrees gives (0, 20) and
        // 90 gives (-20, 0); gravity is along z because the phone lies flat, and -40 is the
        // field's downward part.
        double r = Math.toRadians(degrees);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, 9.81f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer,
                new float[] {(float) (-20 * Math.sin(r)), (float) (20 * Math.cos(r)), -40}).build());
        // An NV21 frame is a luma plane of width times height bytes followed by interleaved chroma
        // at a quarter of that size, which makes 3/2 of the pixel count in total.
        byte[] nv21 = new byte[panorama.previewWidth * panorama.previewHeight * 3 / 2];
        java.util.Arrays.fill(nv21, 0, panorama.previewWidth * panorama.previewHeight, (byte) shade);
        // Chroma of 128 is neutral, so the frame is a flat grey of the given luma.
        java.util.Arrays.fill(nv21, panorama.previewWidth * panorama.previewHeight, nv21.length, (byte) 128);
        shadowOf(panorama.camera).invokePreviewCallback(nv21);
    }

    int sweep(double fromDegrees, double toDegrees) throws Exception {
        panorama.findViewById(R.id.shutter).performClick();
        // Frames are sent every 3 degrees with luma 40 plus the heading, so neighbouring frames
        // differ slightly in brightness.
        for (double d = fromDegrees; d <= toDegrees; d += 3) {
            frameAt(d, 40 + (int) d);
        }
        assertTrue(panorama.doneButton.isEnabled());
        panorama.doneButton.performClick();
        // The mosaic is built in the background, so the test waits for mosaicRunning to clear
        // before reading the started editor intent.
        Waits.until(() -> !panorama.mosaicRunning);
        Intent editor = shadowOf(panorama).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), editor.getComponent().getClassName());
        File saved = new File(Uri.parse(editor.getStringExtra("path")).getPath());
        assertTrue(saved.getPath().startsWith(CameraPaths.panoramaDir));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        // The saved height matches the preview height, while the returned width grows with the
        // angle turned.
        assertEquals(panorama.previewHeight, bounds.outHeight);
        return bounds.outWidth;
    }

    @Test
    public void aSweepIsSavedAsAPanoramaThatGrowsWithTheTurnAndOpensInTheEditor() throws Exception {
        int narrow = sweep(0, 30);
        assertTrue(narrow > panorama.previewWidth);
        assertTrue(panorama.shutterButton.isEnabled());
        int wide = sweep(0, 90);
        // Turning 90 instead of 30 degrees must add more than half a preview width.
        assertTrue(wide > narrow + panorama.previewWidth / 2);
        // Turning across south, where the heading jumps from 180 to -180 degrees, is a turn of 30 too.
        assertEquals(narrow, sweep(165, 195), panorama.previewWidth / 8);
        AllImage album = Robolectric.buildActivity(AllImage.class).setup().get();
        // The three sweeps saved three pictures, and the album lists exactly those.
        assertEquals(3, album.imagePaths.length);
    }

    @Test
    public void cancelDropsTheSweep() {
        panorama.findViewById(R.id.shutter).performClick();
        for (int d = 0; d <= 30; d += 3) {
            frameAt(d, 100);
        }
        panorama.cancelButton.performClick();
        assertFalse(panorama.capturing);
        // Cancel clears the collected frames, so the mosaic holds 0.
        assertEquals(0, panorama.mosaicProcessor.mosaic.getFrameCount());
        assertTrue(panorama.shutterButton.isEnabled());
        assertEquals(null, shadowOf(panorama).getNextStartedActivity());
    }

    @Test
    public void doneWithoutFramesSaysNothingWasCaptured() throws Exception {
        panorama.findViewById(R.id.shutter).performClick();
        // Stops with no frames delivered, which leads to the toast instead of the editor.
        panorama.stopCapture(false);
        Waits.until(() -> !panorama.mosaicRunning);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Nothing was captured", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(panorama).getNextStartedActivity());
    }

    @Test
    public void turningTooFastEndsTheSweep() throws Exception {
        panorama.findViewById(R.id.shutter).performClick();
        frameAt(0, 60);
        // A jump from 0 to 80 degrees between two frames stops capture at once.
        frameAt(80, 60);
        assertFalse(panorama.capturing);
        Waits.until(() -> !panorama.mosaicRunning);
    }
}
