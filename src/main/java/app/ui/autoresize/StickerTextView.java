/*
 * Builds a movable text sticker in code: a text view with a 1 dp white border of the same size and
 * margins, plus close and edit buttons in the frame's top-start and bottom-end corners. Touch
 * handling drags the frame by raw screen deltas and turns a touch that did not move into a click
 * of the edit button. select hides the border of every sibling sticker, so only one sticker in a
 * container looks selected. Background settings are kept in info so the drawable name can be read
 * back.
 */
package app.ui.autoresize;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A text sticker: an AutoResizeTextView in a frame that shows a border with close and edit
 * buttons while the sticker is selected. Dragging moves it; a tap selects it and asks to edit it.
 */
public class StickerTextView extends FrameLayout {

    /** Receives the request to edit a sticker's text. */
    public interface EditListener {
        void onEdit(View view);
    }

    /** What the sticker shows besides its text. */
    public static class Info {
        public String bgDrawableName;
    }

    public final AutoResizeTextView contentView;
    public final View borderView;
    public final TextView closeButton;
    public final TextView editButton;
    public final Animation hideAnimation;
    public final GestureDetector gestureDetector;
    public final Info info = new Info();
    public EditListener editListener;
    /**
     * Last raw screen position handled during a drag; raw coordinates do not shift when the
     * sticker itself moves.
     */
    public float lastRawX, lastRawY;
    /**
     * True once the finger has passed the drag threshold during the current touch.
     */
    public boolean moved;

    public StickerTextView(Context context) {
        super(context);
        int pad = dp(14);
        contentView = new AutoResizeTextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        contentView.setPadding(dp(6), dp(6), dp(6), dp(6));
        // The border reuses these params, so it covers exactly the text view; the 14 dp margins
        // leave room for the corner buttons.
        LayoutParams contentParams = new LayoutParams(dp(200), dp(80));
        contentParams.setMargins(pad, pad, pad, pad);
        addView(contentView, contentParams);

        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(1), Color.WHITE);
        borderView = new View(context);
        borderView.setBackground(border);
        addView(borderView, contentParams);

        closeButton = button(context, "X", Color.rgb(211, 47, 47), Gravity.TOP | Gravity.START);
        closeButton.setOnClickListener(new CloseClickListener(this));
        editButton = button(context, "Edit", Color.rgb(25, 118, 210), Gravity.BOTTOM | Gravity.END);
        editButton.setOnClickListener(new EditClickListener(this));

        hideAnimation = new AlphaAnimation(1f, 0f);
        hideAnimation.setDuration(200);
        gestureDetector = new GestureDetector(context, new GestureListener(this));
        // A new sticker starts with its border and buttons shown.
        setBorderVisibility(true);
    }

    private TextView button(Context context, String word, int color, int gravity) {
        TextView button = new TextView(context);
        button.setText(word);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(color);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(4), 0, dp(4), 0);
        // Added after the text and the border, so the buttons draw on top of them.
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(28), gravity));
        return button;
    }

    private int dp(int value) {
        // Converts dp to pixels with rounding; at density 2.75, 14 dp gives 38.5, rounded to 39
        // pixels.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setText(CharSequence text) {
        contentView.setText(text);
    }

    public CharSequence getText() {
        return contentView.getText();
    }

    public void setBorderVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        borderView.setVisibility(visibility);
        closeButton.setVisibility(visibility);
        editButton.setVisibility(visibility);
    }

    public boolean getBorderVisibility() {
        return borderView.getVisibility() == View.VISIBLE;
    }

    /** Only this sticker of its container shows its border. */
    public void select() {
        ViewGroup parent = (ViewGroup) getParent();
        // Without a parent the loop does nothing; children that are not text stickers are skipped.
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof StickerTextView) {
                ((StickerTextView) child).setBorderVisibility(child == this);
            }
        }
    }

    /** Uses the drawable of that name as the text's background. */
    public void setBgDrawable(String name) {
        // getIdentifier returns 0 when no drawable has that name; the background is then cleared,
        // though the name is still stored.
        int id = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        info.bgDrawableName = name;
        // mutate gives this sticker its own drawable state, so a later setBgAlpha does not change
        // other users of the same drawable.
        contentView.setBackground(id == 0 ? null : getResources().getDrawable(id).mutate());
    }

    public String getBgDrawable() {
        return info.bgDrawableName;
    }

    public void setBgColor(int color) {
        // A plain colour replaces any named drawable, so the stored name is cleared.
        info.bgDrawableName = null;
        contentView.setBackgroundColor(color);
    }

    /** 0 is clear, 255 opaque. */
    public void setBgAlpha(int alpha) {
        Drawable background = contentView.getBackground();
        // With no background there is nothing to fade.
        if (background != null) {
            background.setAlpha(alpha);
        }
    }

    public Info getInfo() {
        return info;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The buttons take their own taps; the rest of the sticker drags.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, before the drag handling below.
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch resets the drag state and selects this sticker.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                moved = false;
                select();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastRawX, dy = event.getRawY() - lastRawY;
                // The drag starts only when the summed x and y travel from the down point exceeds
                // 4 dp (8 pixels at density 2, so dx 5 and dy 4 start it); after that every move
                // is applied.
                if (moved || Math.abs(dx) + Math.abs(dy) > dp(4)) {
                    moved = true;
                    setX(getX() + dx);
                    setY(getY() + dy);
                    // The reference point moves only while dragging, so travel below the threshold
                    // accumulates from the down point.
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // A touch without a drag acts as a tap on the edit button, even while that
                    // button is hidden.
                    editButton.performClick();
                }
                break;
        }
        // Returning true keeps the MOVE and UP events of this touch coming here.
        return true;
    }
}
