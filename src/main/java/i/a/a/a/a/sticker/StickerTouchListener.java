package i.a.a.a.a.sticker;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import black.orange.panorama.camera.corner.EditImageActivity;

import app.ads.ui.EditImageEventListener;
import app.ui.autoresize.StickerTextView;

/**
 * Intercepts taps on a RecyclerView of background choices and applies the tapped background to the
 * first text sticker in the editor whose border is visible. The gesture detector's result decides
 * whether a touch is handled, and the adapter position of the child under the touch indexes the
 * activity's backgroundNames. The chosen sticker gets that drawable name, and the activity's
 * bgColor, bgDrawable and bgAlpha are updated to match it. Interception always returns false, so
 * the RecyclerView keeps receiving every event.
 */
public class StickerTouchListener implements RecyclerView.OnItemTouchListener {

    public GestureDetector gestureDetector;
    public StickerSelectListener listener;

    public StickerTouchListener(Context context, StickerSelectListener listener) {
        this.listener = listener;
        // Only onSingleTapUp is overridden to return true, so onTouchEvent reports true for a
        // completed tap and false from the other inherited callbacks.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // The position indexes backgroundNames, so the adapter must list items in the same
            // order as that array.
            int position = rv.getChildAdapterPosition(childView);
            // The listener must be an EditImageEventListener; any other type throws
            // ClassCastException.
            EditImageActivity activity = ((EditImageEventListener) listener).activity;
            String name = activity.backgroundNames[position];
            activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
            // 将选中的背景应用到当前带边框（正在编辑）的文字贴纸上
            int childCount = EditImageActivity.stickerContainer.getChildCount();
            // Stops at the first sticker with a visible border; later stickers stay unchanged, and
            // if none has a visible border nothing changes.
            for (int i = 0; i < childCount; i++) {
                View child = EditImageActivity.stickerContainer.getChildAt(i);
                if (child instanceof StickerTextView) {
                    StickerTextView stickerView = (StickerTextView) child;
                    if (stickerView.getBorderVisibility()) {
                        // The alpha is read back from the bar rather than using 120 directly, so
                        // sticker and activity hold whatever progress the bar accepted.
                        activity.bgAlphaSeekBar.setProgress(120);
                        stickerView.setBgDrawable(name);
                        stickerView.setBgAlpha(activity.bgAlphaSeekBar.getProgress());
                        activity.bgColor = 0;
                        stickerView.getInfo().bgDrawableName = name;
                        activity.bgDrawable = stickerView.getBgDrawable();
                        activity.bgAlpha = activity.bgAlphaSeekBar.getProgress();
                        break;
                    }
                }
            }
            // Returns false even after handling, so the RecyclerView and its children still
            // process the tap.
            return false;
        }
        return false;
    }

    /**
     * Left empty because RecyclerView calls this only after interception returned true, which
     * never happens here.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Declares no methods; the listener stored in this class is cast to EditImageEventListener
     * when a tap is handled.
     */
    public interface StickerSelectListener {
    }
}
