// Replacement for the native panorama stitching library (com.android.camera.Mosaic), which cannot
// be had here: each frame it is given is placed at its offset in one wide picture, without feature
// matching or blending.
package com.android.camera;

import java.util.ArrayList;
import java.util.List;

public class Mosaic {
    public static final int MOSAIC_RET_OK = 0;
    public static final int MOSAIC_RET_ERROR = -1;
    public static final int MOSAIC_RET_CANCELLED = -2;

    /** A kept frame: its ARGB pixels and where its top-left corner lands in the mosaic. */
    static class Frame {
        final int[] pixels;
        final int width, height, x, y;

        Frame(int[] pixels, int width, int height, int x, int y) {
            this.pixels = pixels;
            this.width = width;
            this.height = height;
            this.x = x;
            this.y = y;
        }
    }

    final List<Frame> frames = new ArrayList<>();
    volatile int progress;
    volatile boolean cancelled;
    int[] result;
    int resultWidth, resultHeight;

    public synchronized void reset() {
        frames.clear();
        progress = 0;
        cancelled = false;
        result = null;
        resultWidth = resultHeight = 0;
    }

    /**
     * Adds a frame whose content lies dx, dy pixels from the first frame's. A frame that moved
     * less than an eighth of its size from the last kept one adds nothing new and is dropped.
     * Returns the number of kept frames.
     */
    public synchronized int setSourceImage(int[] argb, int width, int height, float dx, float dy) {
        int x = Math.round(dx), y = Math.round(dy);
        if (!frames.isEmpty()) {
            Frame last = frames.get(frames.size() - 1);
            if (Math.abs(x - last.x) < width / 8 && Math.abs(y - last.y) < height / 8) {
                return frames.size();
            }
        }
        frames.add(new Frame(argb.clone(), width, height, x, y));
        return frames.size();
    }

    public synchronized int getFrameCount() {
        return frames.size();
    }

    /** Builds the picture from the kept frames, later frames over earlier ones. */
    public int createMosaic(boolean highRes) {
        List<Frame> kept;
        synchronized (this) {
            kept = new ArrayList<>(frames);
        }
        if (kept.isEmpty()) {
            return MOSAIC_RET_ERROR;
        }
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
        for (Frame f : kept) {
            minX = Math.min(minX, f.x);
            minY = Math.min(minY, f.y);
            maxX = Math.max(maxX, f.x + f.width);
            maxY = Math.max(maxY, f.y + f.height);
        }
        int width = maxX - minX, height = maxY - minY;
        int[] out = new int[width * height];
        for (int i = 0; i < kept.size(); i++) {
            if (cancelled) {
                return MOSAIC_RET_CANCELLED;
            }
            Frame f = kept.get(i);
            for (int row = 0; row < f.height; row++) {
                System.arraycopy(f.pixels, row * f.width, out, (f.y - minY + row) * width + (f.x - minX), f.width);
            }
            progress = 100 * (i + 1) / kept.size();
        }
        synchronized (this) {
            result = out;
            resultWidth = width;
            resultHeight = height;
        }
        return MOSAIC_RET_OK;
    }

    /** Progress of createMosaic in percent; cancel asks it to stop. */
    public int reportProgress(boolean hasProgress, boolean cancel) {
        if (cancel) {
            cancelled = true;
        }
        return hasProgress ? progress : 0;
    }

    public synchronized int[] getFinalMosaic() {
        return result;
    }

    public synchronized int getMosaicWidth() {
        return resultWidth;
    }

    public synchronized int getMosaicHeight() {
        return resultHeight;
    }
}
