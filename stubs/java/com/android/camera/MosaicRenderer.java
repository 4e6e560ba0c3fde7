// Stand-in for the native GL renderer of the panorama library (com.android.camera.MosaicRenderer),
// which cannot be had here: it hands out a texture id and otherwise draws nothing.
package com.android.camera;

public class MosaicRenderer {
    public static int init() {
        return 1;
    }

    public static void reset(int width, int height, boolean isLandscapeOrientation) {
    }

    public static void preprocess(float[] transformMatrix) {
    }

    public static void transferGPUtoCPU() {
    }

    public static void updateMatrix() {
    }

    public static void step() {
    }
}
