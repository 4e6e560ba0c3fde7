package black.orange.panorama.camera.corner.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows how fast the camera sweeps: a bar from the centre, right for positive progress and left
 * for negative, full at 160 (the speed that stops a capture).
 */
public class SpeedIndicatorView extends View {
    public final Paint paint = new Paint();
    public int progress;

    public SpeedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(-160, Math.min(160, progress));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        float end = centre + centre * progress / 160f;
        canvas.drawRect(Math.min(centre, end), 0, Math.max(centre, end), getHeight(), paint);
    }
}
