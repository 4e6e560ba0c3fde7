/*
 * Keeps one process-wide camera handle that is shared across opens, so reopening the same camera
 * id reconnects it instead of opening it again. The constructor starts a background handler thread
 * and scans every camera once, recording the first back-facing and first front-facing ids. open,
 * releaseCamera and the release message all synchronize on the holder. open requires that nobody
 * currently holds the camera, increments refCount and cancels any pending release message. That
 * message, handled on the holder's thread, releases the camera only while refCount is zero.
 */
package app.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

public class CameraHolder {
    public static CameraHolder instance;
    public Camera camera;
    public int cameraId;
    /**
     * Indexed by camera id, from 0 to numberOfCameras - 1.
     */
    public Camera.CameraInfo[] cameraInfo;
    public int backCameraId;
    public final Handler handler;
    /**
     * Captured on a fresh open and reapplied on reconnect.
     */
    public Camera.Parameters parameters;
    public int numberOfCameras;
    public int frontCameraId;
    public int refCount;

    /** Releases the camera on the holder's thread once nobody holds it. */
    public class ReleaseHandler extends Handler {

        @Override // android.os.Handler
        public void handleMessage(Message message) {
            // Message 1 is the only one acted on; it is the same code that open removes.
            if (message.what == 1) {
                // Locking the outer holder makes the zero check and the release atomic with
                // respect to open.
                synchronized (CameraHolder.this) {
                    if (CameraHolder.this.refCount == 0) {
                        CameraHolder.this.releaseCamera();
                    }
                }
            }
        }

        public ReleaseHandler(Looper looper) {
            super(looper);
        }
    }

    public static synchronized CameraHolder getInstance() {
        CameraHolder cameraHolder;
        synchronized (CameraHolder.class) {
            if (instance == null) {
                // Created lazily on the first call; construction queries camera hardware.
                instance = new CameraHolder();
            }
            cameraHolder = instance;
        }
        return cameraHolder;
    }

    public CameraHolder() {
        this.refCount = 0;
        // -1 means none; the back and front ids stay -1 if the device has no camera with that
        // facing.
        this.cameraId = -1;
        this.backCameraId = -1;
        this.frontCameraId = -1;
        HandlerThread handlerThread = new HandlerThread("CameraHolder");
        // The thread must be started before getLooper, which waits until the thread's looper
        // exists.
        handlerThread.start();
        this.handler = new ReleaseHandler(handlerThread.getLooper());
        this.numberOfCameras = Camera.getNumberOfCameras();
        this.cameraInfo = new Camera.CameraInfo[this.numberOfCameras];
        for (int i = 0; i < this.numberOfCameras; i++) {
            this.cameraInfo[i] = new Camera.CameraInfo();
            Camera.getCameraInfo(i, this.cameraInfo[i]);
            // Facing 0 is back and 1 is front; the first match wins, so facings [1, 0, 0] give
            // backCameraId 1 and frontCameraId 0.
            if (this.backCameraId == -1 && this.cameraInfo[i].facing == 0) {
                this.backCameraId = i;
            }
            if (this.frontCameraId == -1 && this.cameraInfo[i].facing == 1) {
                this.frontCameraId = i;
            }
        }
    }

    public synchronized Camera open(int id) throws CameraOpenException {
        // A second open while the camera is still held fails with AssertionError.
        CameraUtil.assertState(this.refCount == 0);
        // Only one handle is kept, so a camera with a different id is released before the
        // requested one opens.
        if (this.camera != null && this.cameraId != id) {
            this.camera.release();
            this.camera = null;
            this.cameraId = -1;
        }
        if (this.camera == null) {
            try {
                Log.v("CameraHolder", "open camera " + id);
                this.camera = Camera.open(id);
                this.cameraId = id;
            } catch (RuntimeException e) {
                Log.e("CameraHolder", "fail to connect Camera", e);
                throw new CameraOpenException(e);
            }
            // Saved only after a fresh open, so the reconnect branch can restore them.
            this.parameters = this.camera.getParameters();
        } else {
            try {
                // Same id already open: reconnect reacquires it and the saved parameters are
                // pushed back; only IOException is wrapped.
                this.camera.reconnect();
                this.camera.setParameters(this.parameters);
            } catch (IOException e) {
                Log.e("CameraHolder", "reconnect failed.");
                throw new CameraOpenException(e);
            }
        }
        this.refCount++;
        // Cancels any release queued for the idle camera so the new holder keeps it.
        this.handler.removeMessages(1);
        return this.camera;
    }

    public final synchronized void releaseCamera() {
        // Requires no holders and an open camera, otherwise AssertionError.
        CameraUtil.assertState(this.refCount == 0);
        CameraUtil.assertState(this.camera != null);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis < 0) {
            this.handler.sendEmptyMessageDelayed(1, 0 - currentTimeMillis);
            return;
        }
        this.camera.release();
        this.camera = null;
        // Clearing parameters means the next open of any id reads fresh ones.
        this.parameters = null;
        this.cameraId = -1;
    }
}
