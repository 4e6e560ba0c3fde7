/*
 * Holds the mutable state of one mosaic capture: a Mosaic instance created in the constructor, the
 * preview width, height and count fixed there, frame and sample counters, yaw, pitch and roll
 * readings, and the raw gravity, geomagnetic and orientation vectors. All fields are public, so
 * callers read and update them directly, with no synchronization here. reset() sets counters,
 * angles and vectors back to zero, both indices to -1, and then resets the Mosaic itself.
 */
package i.a.a.a.a.mosaic;

import com.android.camera.Mosaic;

public class MosaicState {

    public interface MosaicListener {
        /**
         * Reports the movement since the capture started (dx, dy) and its speed (vx, vy);
         * stopped is true when the capture has to end.
         */
        void onScroll(boolean stopped, float dx, float dy, float vx, float vy);
    }

    public Mosaic mosaic;

    public boolean started = false;

    //初始值 预览宽
    public int  previewWidth;
    //初始值
    public int   previewHeight;
    //初始值
    public int   previewCount;

    /**
     * The reference is final but the two slots stay writable, and reset() does not clear them.
     */
    final public long[] timestamps = new long[2];


    public int   frameCount   = 0;

    public int   sampleCount  = 0;

    public long  lastTimestamp = 0;


    public float  deltaYaw;

    public float  deltaPitch;

    public float  lastPitch;

    public float  lastYaw;

    public float  startYaw     = 0;

    public float  startPitch   = 0;

    /**
     * -1 marks that no index has been recorded yet; reset() restores this value.
     */
    public int    lastIndex = -1;

    public  int  index = -1;

    public float lastRoll     = 0;

    public  MosaicListener listener;

    public float[] gravity    = new float[3];
    public float[] geomagnetic = new float[3];

    public float[] orientation = new float[3];

    public int stage = 0;

    public MosaicState(int  previewWidth, int  previewHeight, int  previewCount) {
        mosaic = new Mosaic();
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.previewCount = previewCount;
    }

    /**
     * Leaves started, stage, listener, timestamps and the preview values untouched, so those keep
     * their values across a reset.
     */
    public void reset() {
        sampleCount = 0;
        frameCount = 0;
        lastTimestamp = 0;
        startYaw = 0;
        lastYaw = 0;
        startPitch = 0;
        lastPitch = 0;
        lastRoll = 0;
        deltaYaw = 0;
        deltaPitch = 0;
        lastIndex = -1;
        this.index = -1;

        // The bound of 3 matches the length of all three vectors.
        for(int i=0; i<3; ++i) {
            gravity[i] = 0;
            geomagnetic[i] = 0;
            orientation[i] = 0;
        }

        // The native mosaic is reset after the Java-side fields, so both start the next capture
        // empty.
        mosaic.reset();
    }

}
