/*
 * Draws a palette as equal cells laid out in a row (orientation 0) or a column (any other value)
 * and lets the user pick one by touching it. The cell size is the view's length along that axis
 * divided by the number of colors. It is recomputed whenever the size or the palette changes, and
 * colorAt uses the same cell size to map a touch point back to a color. The selected cell is drawn
 * across the full cross-axis extent, while the other cells are inset. The selection survives
 * recreation through ColorPickerState, and the listener receives each newly selected color value.
 */
package black.orange.panorama.camera.corner.colorpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ads.ui.IconResIds;
import i.a.a.a.a.callback.PositionCallback;
import app.ads.ui.callback.PreviewColors;

public class LineColorPicker extends View {

    @SuppressWarnings("FieldCanBeLocal") public int viewWidth;
    @SuppressWarnings("FieldCanBeLocal") public int viewHeight;
    public int[] colors;

    public Rect rect;
    public Paint paint;

    public int selectedColor;
    public boolean hasSelection;

    // 0 = horizontal, anything else = vertical
    public int orientation;
    
    public boolean pressed;

    public int cellSize;

    public PositionCallback colorListener;

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode()) {
            colors = PreviewColors.colors;
        } else {
            // Outside edit mode the array has one element so that colors[0] below can be read
            // before setColors supplies the real palette.
            colors = new int[1];
        }

        rect = new Rect();
        hasSelection = false;
        selectedColor = colors[0];
        orientation = 0;
        pressed = false;

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        // The attributes are read by index into IconResIds.iconIds: index 0 is a color array
        // resource, index 1 is the orientation, and index 2 is the initially selected position.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, IconResIds.iconIds, 0, 0);
        try {
            orientation = styledAttributes.getInteger(1, 0);

            if (!isInEditMode()) {
                int colorsId = styledAttributes.getResourceId(0, -1);
                // getResourceId falls back to -1 here, so the palette is loaded only when a real
                // resource id is present.
                if (colorsId > 0) {
                    setColors(context.getResources().getIntArray(colorsId));
                }
            }

            int selectedColorPosition = styledAttributes.getInteger(2, -1);
            // The position must fall inside the palette because setSelectedColorPosition indexes
            // the array without a check.
            if (selectedColorPosition != -1 && selectedColorPosition < (getColors() != null ? getColors().length : 0)) {
                setSelectedColorPosition(selectedColorPosition);
            }

        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            styledAttributes.recycle();
        }
    }

    public final boolean contains(int[] all, int color) {
        for (int i : all) {
            if (i == color) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Walks the cells and adds cellSize to the offset each step. Both edges count as inside, so a
     * point on a shared edge matches the earlier cell: with cellSize 50, x = 50 gives colors[0]. A
     * point past every cell returns the current selection.
     */
    public final int colorAt(float x, float y) {
        int cx = 0;
        if (orientation == 0) {
            for (int i = 0; i < colors.length; i++) {
                if (cx <= x && cx + cellSize >= x) {
                    return colors[i];
                }
                cx += cellSize;
            }
        } else {
            for (int i = 0; i < colors.length; i++) {
                if (y >= cx && y <= cx + cellSize) {
                    return colors[i];
                }
                cx += cellSize;
            }
        }
        return selectedColor;
    }
    
    /**
     * Rounding can leave pixels uncovered or push the last cell past the edge. For example, width
     * 1000 with 3 colors gives 333, leaving 1 pixel; width 200 with 3 colors gives 67, spanning
     * 201.
     */
    public final int updateCellSize() {
        if (orientation == 0) {
            cellSize = Math.round(viewWidth / ((float) colors.length * 1.f));
        } else {
            cellSize = Math.round(viewHeight / ((float) colors.length * 1.f));
        }
        return cellSize;
    }

    public int getColor() {
        return selectedColor;
    }

    public int[] getColors() {
        return colors;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof ColorPickerState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        ColorPickerState s = (ColorPickerState) state;
        super.onRestoreInstanceState(s.getSuperState());

        selectedColor = s.color;
        // The fields are written directly rather than through setSelectedColor, so restoring the
        // state neither notifies the listener nor triggers a redraw here.
        hasSelection = s.hasSelection;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        ColorPickerState state = new ColorPickerState(parcelable);
        state.color = selectedColor;
        state.hasSelection = hasSelection;
        return state;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        // The cell size must match the new dimensions before the next draw and the next colorAt
        // call.
        updateCellSize();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps the MOVE and UP events of the gesture coming to
        // this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // Selecting on every move lets a drag sweep across cells; setSelectedColor ignores
                // repeats, so the listener fires only when the cell under the finger changes.
                setSelectedColor(colorAt(event.getX(), event.getY()));
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                pressed = false;
                break;

            case MotionEvent.ACTION_UP:
                setSelectedColor(colorAt(event.getX(), event.getY()));
                // pressed is cleared by CANCEL or OUTSIDE, so a cancelled gesture still updates
                // the selection but does not produce a click.
                if (pressed) {
                    performClick();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        // The current selection is kept if the new palette contains it; otherwise it falls back to
        // the first entry. hasSelection is left as it was.
        if (!contains(colors, selectedColor)) {
            selectedColor = colors[0];
        }
        updateCellSize();
        invalidate();
    }

    public void setOnColorChangedListener(PositionCallback listener) {
        colorListener = listener;
    }

    public void setSelectedColor(int color) {
        // Colors outside the palette are ignored. Once something is selected, choosing the same
        // color again does nothing, so the listener sees only actual changes.
        if (!contains(colors, color)) return;
        if (hasSelection && selectedColor == color)
            return;
        selectedColor = color;
        hasSelection = true;
        invalidate();
        if (colorListener != null) {
            colorListener.onPosition(color);
        }
    }

    public void setSelectedColorPosition(int position) {
        setSelectedColor(colors[position]);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One Rect is reused for every cell. rect.right starts at 0, so the first cell begins at
        // the left edge, and each later cell starts where the previous one ended.
        if (orientation == 0) {
            rect.left = 0;
            rect.top = 0;
            rect.right = 0;
            rect.bottom = canvas.getHeight();
            // The inset is 8% of the height on each side. With a height of 100 it is 8, so
            // unselected cells span 8 to 92 and the selected cell spans 0 to 100.
            int edgeClearance = Math.round(canvas.getHeight() * 0.08f);
            for (int i = 0; i < colors.length; i++) {
                paint.setColor(colors[i]);
                rect.left = rect.right;
                rect.right = rect.left + cellSize;
                // Matching is by color value, so every cell holding the selected color is drawn at
                // full height.
                if (hasSelection && colors[i] == selectedColor) {
                    rect.top = 0;
                    rect.bottom = canvas.getHeight();
                } else {
                    rect.top = edgeClearance;
                    rect.bottom = canvas.getHeight() - edgeClearance;
                }
                canvas.drawRect(rect, paint);
            }
        } else {
            rect.left = 0;
            rect.top = 0;
            rect.right = canvas.getWidth();
            rect.bottom = 0;
            // This mirrors the horizontal case, with the inset taken from the width and applied to
            // left and right.
            int edgeClearance = Math.round(canvas.getWidth() * 0.08f);
            for (int i = 0; i < colors.length; i++) {
                paint.setColor(colors[i]);
                rect.top = rect.bottom;
                rect.bottom = rect.top + cellSize;
                if (hasSelection && colors[i] == selectedColor) {
                    rect.left = 0;
                    rect.right = canvas.getWidth();
                } else {
                    rect.left = edgeClearance;
                    rect.right = canvas.getWidth() - edgeClearance;
                }
                canvas.drawRect(rect, paint);
            }
        }
    }

    /**
     * Saves the selected color and the hasSelection flag after the superclass data. The Parcel
     * constructor must read the fields in the same order that writeToParcel writes them.
     */
    public static class ColorPickerState extends View.BaseSavedState {
        public static final Parcelable.Creator<ColorPickerState> CREATOR = new Parcelable.Creator<ColorPickerState>() {
            @Override
            public ColorPickerState createFromParcel(Parcel in) {
                return new ColorPickerState(in);
            }

            @Override
            public ColorPickerState[] newArray(int size) {
                return new ColorPickerState[size];
            }
        };
        public boolean hasSelection;
        public int color;

        public ColorPickerState(Parcel in) {
            super(in);
            this.color = in.readInt();
            // The boolean travels as an int, 1 for true and 0 for false.
            this.hasSelection = (in.readInt() == 1);
        }

        public ColorPickerState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.color);
            dest.writeInt(this.hasSelection ? 1 : 0);
        }
    }
}
