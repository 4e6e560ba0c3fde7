/*
 * Runs a panorama capture screen. onResume opens the back camera, works out how many preview
 * pixels one radian of turn spans, builds a fresh MosaicState and starts the preview, with this
 * activity as the frame callback and as the listener for the accelerometer and magnetometer.
 * Sensor events keep the state's orientation current. While capturing is set, each preview frame
 * is converted to ARGB and added to the mosaic at the pixel offset of the turn since the sweep
 * began. Done sets mosaicRunning and starts two worker threads. The handler's messages 2, 3 and 4
 * clear that flag, wake waiters on progressLock and post the finish task, and onPause stops
 * everything and releases the camera.
 */
package black.orange.panorama.camera.corner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.ads.ui.PanoramaCaptureThread;
import app.ads.ui.PanoramaFinishTask;
import app.ads.ui.PanoramaProgressThread;
import app.ads.ui.PanoramaTouchListener;
import app.ads.ui.TextureRefresher;
import app.camera.CameraHolder;
import app.camera.CameraPaths;
import app.camera.CameraUtil;
import app.camera.Thumbnail;
import black.orange.panorama.camera.corner.beans.MosaicRendererSurfaceView;
import black.orange.panorama.camera.corner.customview.SpeedIndicatorView;
import i.a.a.a.a.mosaic.MosaicState;
import i.a.a.a.a.mosaic.PreprocessTask;
import i.a.a.a.a.mosaic.TransferTask;

import com.android.camera.Mosaic;
import com.android.camera.MosaicRenderer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Panorama capture: the shutter starts a sweep, every preview frame goes to the mosaic at the
 * offset the sensors report, and Done builds, saves and opens the picture in the editor.
 */
public class PanoramaActivity extends Activity implements SurfaceTexture.OnFrameAvailableListener,
        Camera.PreviewCallback, SensorEventListener {

    /** A built mosaic as JPEG bytes; valid is false when the mosaic could not be made. */
    public static class MosaicJpeg {
        public final byte[] data;
        public final int width;
        public final int height;
        public final boolean valid;

        /**
         * The result is marked valid. The array is stored as given, not copied, so the caller must
         * not change it afterwards.
         */
        public MosaicJpeg(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
            this.valid = true;
        }

        /**
         * Invalid result with no bytes and a zero size; createMosaic returns it when the native
         * build does not report success.
         */
        public MosaicJpeg() {
            this.data = null;
            this.width = 0;
            this.height = 0;
            this.valid = false;
        }
    }

    public View previewArea, progressPanel, progressLabel, shutterButton, doneButton, cancelButton;
    public MosaicRendererSurfaceView mosaicView;
    public SpeedIndicatorView progressIndicator;
    public ProgressBar progressBar;
    public int indicatorColor = Color.rgb(76, 175, 80);
    /**
     * Ratios of the laid-out preview area to the camera preview size, set on each startCapture,
     * with 1 used while the area has no size yet. For example, a 1080-pixel-wide area over a
     * 720-pixel preview gives 1.5.
     */
    public float horizontalScale = 1f, verticalScale = 1f;

    public Camera camera;
    public SurfaceTexture surfaceTexture;
    /**
     * Read from the camera in onResume; they size the mosaic state and the NV21 conversion of
     * every frame.
     */
    public int previewWidth, previewHeight;
    /** Preview pixels per radian of turn. */
    public float pixelsPerRadian;
    /**
     * Replaced on every onResume, so nothing from before a pause survives. It is null until the
     * first onResume, which onSensorChanged checks for.
     */
    public MosaicState mosaicProcessor;
    public SensorManager sensorManager;

    public boolean paused = true;
    public boolean capturing = false;
    /**
     * Volatile so a write on one thread is seen by others. It is true from Done until the handler
     * receives message 2, 3 or 4, and while it is true the shutter is ignored.
     */
    public volatile boolean mosaicRunning = false;
    /**
     * Monitor that the handler notifies when a build ends, so anything waiting on it wakes.
     */
    public final Object progressLock = new Object();
    /** Keeps the processor awake while a mosaic is built and saved. */
    public PowerManager.WakeLock saveLock;
    public Uri imageUri;
    public Thumbnail thumbnail;

    /** 2: saved, 3: the mosaic was invalid, 4: nothing was captured. */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other message is ignored and leaves the build state untouched.
            if (msg.what != 2 && msg.what != 3 && msg.what != 4) {
                return;
            }
            // Cleared before notifying, so a waiter that wakes already sees the build as finished.
            mosaicRunning = false;
            synchronized (progressLock) {
                progressLock.notifyAll();
            }
            if (msg.what == 3) {
                Toast.makeText(PanoramaActivity.this, "Could not build the panorama, please try again", Toast.LENGTH_LONG).show();
            } else if (msg.what == 4) {
                Toast.makeText(PanoramaActivity.this, "Nothing was captured", Toast.LENGTH_SHORT).show();
            }
            // Posted rather than run here, so it runs after this message returns; it follows every
            // outcome, including the two error cases.
            post(new PanoramaFinishTask(PanoramaActivity.this));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panorama);
        previewArea = findViewById(R.id.preview_area);
        mosaicView = findViewById(R.id.mosaic_view);
        progressPanel = findViewById(R.id.progress_panel);
        progressLabel = findViewById(R.id.progress_label);
        progressIndicator = findViewById(R.id.progress_indicator);
        progressBar = findViewById(R.id.saving_progress);
        shutterButton = findViewById(R.id.shutter);
        doneButton = findViewById(R.id.done);
        cancelButton = findViewById(R.id.cancel);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        saveLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "panorama:save");
        // Not reference counted, so a single release frees the lock however many times it was
        // acquired.
        saveLock.setReferenceCounted(false);
        shutterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCapture();
            }
        });
        // Done keeps the sweep and builds it, while Cancel below drops it.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCapture(false);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCapture(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        mosaicView.onResume();
        // A failure to open ends the activity, and the return skips all setup that needs a camera;
        // camera then stays null, which onPause checks.
        try {
            camera = CameraUtil.openCamera(this, CameraHolder.getInstance().backCameraId);
        } catch (Exception e) {
            Toast.makeText(this, "Cannot open the camera", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        // Cameras that do not report their angle get a typical 60 degrees.
        float viewAngle = parameters.get("horizontal-view-angle") != null ? parameters.getHorizontalViewAngle() : 60;
        // For example, a 640-pixel-wide preview with a 60-degree angle gives 640 / 1.0472 ≈ 611
        // pixels per radian, so turning through the whole view moves the mosaic 640 pixels. A zero
        // or negative reported angle also falls back to 60.
        pixelsPerRadian = previewWidth / (float) Math.toRadians(viewAngle > 0 ? viewAngle : 60);
        mosaicProcessor = new MosaicState(previewWidth, previewHeight, 1);
        mosaicProcessor.listener = new PanoramaTouchListener(this);
        // Runs to completion here, before setPreviewTexture reads surfaceTexture.
        new TextureRefresher(this, MosaicRenderer.init()).run();
        try {
            // A failure only shows a message; the callback and the preview are still set up.
            camera.setPreviewTexture(surfaceTexture);
        } catch (IOException e) {
            Toast.makeText(this, "Cannot show the camera preview", Toast.LENGTH_LONG).show();
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
        // Either sensor may be absent, and only those present are registered.
        for (int type : new int[] {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD}) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
        // Every resume ends in the idle preview state with the shutter enabled.
        resetToPreview();
    }

    @Override
    public void onPause() {
        paused = true;
        // An unfinished sweep is dropped, not built, when the screen is left.
        if (capturing) {
            stopCapture(true);
        }
        sensorManager.unregisterListener(this);
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            CameraHolder holder = CameraHolder.getInstance();
            // The count is lowered and the camera released under the holder's lock, so other code
            // that locks the holder cannot run between the two steps.
            synchronized (holder) {
                holder.refCount--;
                holder.releaseCamera();
            }
            camera = null;
        }
        mosaicView.onPause();
        super.onPause();
    }

    public void startCapture() {
        // Ignored while a build runs, while a sweep is already active, or when there is no camera.
        if (mosaicRunning || capturing || camera == null) {
            return;
        }
        mosaicProcessor.reset();
        // With started false, the next preview frame takes the current orientation as the sweep's
        // origin.
        mosaicProcessor.started = false;
        horizontalScale = previewArea.getWidth() > 0 ? previewArea.getWidth() / (float) previewWidth : 1f;
        verticalScale = previewArea.getHeight() > 0 ? previewArea.getHeight() / (float) previewHeight : 1f;
        capturing = true;
        // Stays disabled until resetToPreview enables it again.
        shutterButton.setEnabled(false);
    }

    /**
     * Ends the sweep. Aborted drops it and goes back to the preview; otherwise the mosaic is built
     * and saved on its own threads.
     */
    public void stopCapture(boolean aborted) {
        // Only the first call after startCapture acts; later calls return here.
        if (!capturing) {
            return;
        }
        capturing = false;
        if (aborted) {
            resetToPreview();
            return;
        }
        // Set before the threads start, so a shutter press during the build is ignored.
        mosaicRunning = true;
        // Done and Cancel are disabled for the duration of the build.
        resetProgress();
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        new PanoramaProgressThread(this).start();
        new PanoramaCaptureThread(this).start();
    }

    public void resetProgress() {
        progressPanel.setVisibility(View.GONE);
        progressLabel.setVisibility(View.GONE);
        doneButton.setEnabled(false);
        cancelButton.setEnabled(false);
    }

    public void resetToPreview() {
        capturing = false;
        mosaicRunning = false;
        // The null check covers a call before any state has been created.
        if (mosaicProcessor != null) {
            mosaicProcessor.reset();
        }
        resetProgress();
        progressBar.setVisibility(View.GONE);
        shutterButton.setEnabled(true);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // Each new camera frame on the texture requests one render, since the view only draws when
        // asked.
        mosaicView.requestRender();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames arriving outside a sweep are dropped.
        if (!capturing || data == null) {
            return;
        }
        MosaicState state = mosaicProcessor;
        // The first frame of a sweep records the origin, so its own offset is zero.
        if (!state.started) {
            state.started = true;
            state.startYaw = state.orientation[0];
            state.startPitch = state.orientation[1];
        }
        // The previous offsets are kept before being replaced, for the speed computed below.
        state.lastYaw = state.deltaYaw;
        state.lastPitch = state.deltaPitch;
        // For example, a start yaw of 3.0 rad and a current yaw of -3.0 rad give a raw difference
        // of -6.0, which wraps to about 0.28: a small turn across the ±pi seam.
        state.deltaYaw = wrapAngle(state.orientation[0] - state.startYaw);
        state.deltaPitch = wrapAngle(state.orientation[1] - state.startPitch);
        float dx = state.deltaYaw * pixelsPerRadian;
        // A rise in pitch gives a negative y offset; a pitch change of 0.1 rad at 611 pixels per
        // radian gives dy = -61.1.
        float dy = -state.deltaPitch * pixelsPerRadian;
        // Speed is the movement since the previous frame.
        float vx = (state.deltaYaw - state.lastYaw) * pixelsPerRadian;
        float vy = -(state.deltaPitch - state.lastPitch) * pixelsPerRadian;
        state.frameCount++;
        state.lastTimestamp = System.currentTimeMillis();
        // The matrix stays all zeros when there is no texture.
        float[] transform = new float[16];
        if (surfaceTexture != null) {
            surfaceTexture.getTransformMatrix(transform);
        }
        // Both tasks run later on the view's render thread, in the order they were queued.
        mosaicView.queueEvent(new PreprocessTask(mosaicView, transform));
        mosaicView.queueEvent(new TransferTask(mosaicView));
        // The frame is converted on this thread and added at offset (dx, dy); the count the mosaic
        // returns is stored in the state.
        state.sampleCount = state.mosaic.setSourceImage(nv21ToArgb(data, previewWidth, previewHeight),
                previewWidth, previewHeight, dx, dy);
        state.listener.onScroll(false, dx, dy, vx, vy);
    }

    /** Keeps an angle difference within -pi..pi, so a turn across north stays small. */
    public static float wrapAngle(float angle) {
        // The loops also handle differences larger than one turn; for example, 7.0 becomes 7.0 -
        // 6.283 = 0.717.
        while (angle > Math.PI) {
            angle -= 2 * Math.PI;
        }
        while (angle < -Math.PI) {
            angle += 2 * Math.PI;
        }
        return angle;
    }

    /** Converts a camera preview frame (NV21: Y plane, then interleaved V and U) to ARGB. */
    public static int[] nv21ToArgb(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = nv21[y * width + x] & 0xFF;
                // Chroma starts after the width*height luma bytes, and each V,U pair covers a 2x2
                // block, so row y>>1 and the even column x&~1 select it. For a 4x2 frame, pixel
                // (3,1) reads V at 8 + 0 + 2 = 10 and U at 11.
                int uv = width * height + (y >> 1) * width + (x & ~1);
                // A buffer too short for the chroma gives 0 for both values, so those pixels come
                // out grey (r = g = b = luma).
                int v = uv < nv21.length ? (nv21[uv] & 0xFF) - 128 : 0;
                int u = uv + 1 < nv21.length ? (nv21[uv + 1] & 0xFF) - 128 : 0;
                // Full-range YUV to RGB factors; each channel is rounded and clamped to 0..255.
                int r = clamp(luma + 1.402f * v);
                int g = clamp(luma - 0.344f * u - 0.714f * v);
                int b = clamp(luma + 1.772f * u);
                // Alpha is always fully opaque.
                argb[y * width + x] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        return argb;
    }

    private static int clamp(float value) {
        // For example, 300.4 gives 255, -3 gives 0 and 127.5 rounds to 128.
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        MosaicState state = mosaicProcessor;
        // Events that arrive before onResume has built the state are dropped.
        if (state == null) {
            return;
        }
        // Only two sensor types are registered, so anything that is not the accelerometer fills
        // the magnetic vector; only the first three values are copied.
        float[] target = event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ? state.gravity : state.geomagnetic;
        System.arraycopy(event.values, 0, target, 0, 3);
        float[] rotation = new float[9];
        // When no rotation can be computed, the call returns false and the previous orientation
        // stays; otherwise orientation holds azimuth, pitch and roll in radians.
        if (SensorManager.getRotationMatrix(rotation, null, state.gravity, state.geomagnetic)) {
            SensorManager.getOrientation(rotation, state.orientation);
            state.lastRoll = state.orientation[2];
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Builds the mosaic: null when no frame was captured, an invalid MosaicJpeg when it could not
     * be made.
     */
    public MosaicJpeg createMosaic(boolean highRes) {
        // Reads from the current state's mosaic, which the next onResume replaces.
        Mosaic mosaic = mosaicProcessor.mosaic;
        if (mosaic.getFrameCount() == 0) {
            return null;
        }
        if (mosaic.createMosaic(highRes) != Mosaic.MOSAIC_RET_OK) {
            return new MosaicJpeg();
        }
        int width = mosaic.getMosaicWidth(), height = mosaic.getMosaicHeight();
        // The final mosaic is read as width*height ARGB ints, one per pixel.
        Bitmap bitmap = Bitmap.createBitmap(mosaic.getFinalMosaic(), width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG quality 95 out of 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return new MosaicJpeg(out.toByteArray(), width, height);
    }

    /** Degrees the picture must turn to be upright, from the camera's mount and the display. */
    public static int getCaptureOrientation(PanoramaActivity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // Display rotation in degrees. For example, a back camera mounted at 90 with the display
        // at 270 gives (90 - 270 + 360) % 360 = 180.
        int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180
                : rotation == Surface.ROTATION_270 ? 270 : 0;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the sum is negated; a mount of 270 with the display
            // at 90 gives (360 - 0) % 360 = 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /** Writes the JPEG to the panorama folder; null when it cannot be written. */
    public static Uri saveMosaic(PanoramaActivity activity, byte[] jpeg, int width, int height, int orientation) {
        // Files are named after the current time in milliseconds.
        File file = new File(CameraPaths.getJpegPath("PANO_" + System.currentTimeMillis()));
        // Creates the folder if it is missing; if it still cannot be written, the failure shows up
        // as the IOException below.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (IOException e) {
            // Any write error gives null instead of a Uri; the stream is closed either way by
            // try-with-resources.
            return null;
        }
        return Uri.fromFile(file);
    }
}
