/*
 * A PointF with in-place normalization and a signed angle in degrees from one vector to another.
 */
package black.orange.panorama.camera.corner.model;

import android.graphics.PointF;

public class Vector2D extends PointF {


    public Vector2D() {
        super();
    }

    public Vector2D(float x, float y) {
        super(x, y);
    }

    public void normalize() {
        float magnitude = (float) Math.sqrt(x * x + y * y);
        x = x / magnitude;
        y = y / magnitude;
    }

    /**
     * Both arguments are normalized in place, which changes the caller's vectors. The result is
     * the difference of two atan2 angles: a = (1,0) and b = (0,1) gives 90.
     */
    public static float getAngle(Vector2D a, Vector2D b) {
        a.normalize();
        b.normalize();
        double angle = Math.atan2(b.y, b.x) - Math.atan2(a.y, a.x);
        return (float) (angle * (180.0 / Math.PI));
    }
}
