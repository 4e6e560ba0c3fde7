package app.ui.autoresize;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that picks a text size by binary search between minTextSize and the requested size, so
 * the text fits the content box.
 */
public class AutoResizeTextView extends AppCompatTextView {

    public interface Sizer {

    }

    /**
     * resizeText casts this to ResizeHelper, so any other Sizer implementation throws
     * ClassCastException.
     */
    public final Sizer sizer;
    public final RectF textBounds = new RectF();
    public TextPaint textPaint;

    public int outlineColor;
    public float outlineWidth;

    /**
     * Both sizes are in pixels, and resizeText truncates them to whole pixels.
     */
    public float maxTextSize;
    public float minTextSize;
    public float lineSpacingMultiplier = 1f;
    public float lineSpacingExtra = 0f;
    /**
     * -1 means no line limit, and 1 selects the single-line measurement in resizeText.
     */
    public int maxLines;
    public int contentWidth;

    public boolean sizeReady = false;

    public AutoResizeTextView(Context paramContext) {
        super(paramContext, null, android.R.attr.textViewStyle);

        // The parsed color is not stored; outlineColor keeps its default
        Color.parseColor("#FFFFFF");

        // Set minimal text size resize
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());

        // Get original "set" values to prevent AutoResize up to bigger text size
        maxTextSize = getTextSize();

        // Own text paint instance used for measuring
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = paramContext.getResources().getDisplayMetrics().density;

        // Get max lines
        if (maxLines == 0) {
            // The field starts at 0, so this always runs and the view begins with no line limit.
            maxLines = -1;
        }

        sizer = new ResizeHelper(this);

        // Set last because the superclass constructor may call overridden setters such as
        // setTextSize, which reach resizeText before sizer exists.
        sizeReady = true;
    }


    /**
     * Starts resizing text - finds most optimal size of text, which still fits view bounds.
     */
    public final void resizeText() {

        // Do nothing until the constructor has finished
        if (!sizeReady) {
            return;
        }

        int minTextSize = (int) this.minTextSize;
        int height = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();

        // Stored before the width check, and StaticLayout probes wrap at this width.
        contentWidth = width;

        // Do nothing if view has no width yet
        if (width <= 0) {
            return;
        }

        // Get text paint from target view and store it inside object, which is used for size resize
        textPaint = new TextPaint(getPaint());

        // Set bounds to which we should fit our text size.
        // It must be box with size equals to view space
        textBounds.right = width;
        // Left and top stay 0, matching the probe bounds that are moved to the origin below.
        textBounds.bottom = height;

        // Start resizing our text. Strategy - is binary iteration of comparing our text size
        // with expected bounds.
        int lowerBound = minTextSize; // Start lower bound with smallest text size possible
        // The range is inclusive. For example, min 30 and max 48 search 30..47, and the first
        // probe is (30 + 47) >>> 1 = 38. If maxTextSize - 1 is below minTextSize the loop never
        // runs, and minTextSize is applied even when it is larger than requested.
        int upperBound = (int) maxTextSize - 1; // Deduct one from max text size
        int currentTextSize = lowerBound;// Init current text size probe

        while (lowerBound <= upperBound) { // Iterate text size between min text size and max text size
            int probeSize = (lowerBound + upperBound) >>> 1; // Get text size value for next probe

            // Positive result - text does not fit, negative - text fits
            int probeResult = 1;
            ResizeHelper helper = (ResizeHelper) sizer;
            AutoResizeTextView view = helper.view;
            RectF bounds = helper.bounds;
            view.textPaint.setTextSize(probeSize);
            TransformationMethod transformationMethod = view.getTransformationMethod();
            // Measures the text as displayed, such as the upper-case form when setAllCaps is on.
            String text = (transformationMethod != null
                    ? transformationMethod.getTransformation(view.getText(), view) : view.getText()).toString();
            probe:
            {
                // A single line is never wrapped: its width comes from measureText and its height
                // from font spacing.
                if (view.getMaxLines() == 1) {
                    bounds.bottom = view.textPaint.getFontSpacing();
                    bounds.right = view.textPaint.measureText(text);
                } else {
                    StaticLayout layout = new StaticLayout(text, view.textPaint, view.contentWidth,
                            Layout.Alignment.ALIGN_NORMAL, view.lineSpacingMultiplier, view.lineSpacingExtra, true);
                    // More lines than allowed counts as not fitting, and -1 skips this check.
                    if (view.getMaxLines() != -1 && layout.getLineCount() > view.getMaxLines()) {
                        break probe;
                    }
                    bounds.bottom = layout.getHeight();
                    int lineCount = layout.getLineCount();
                    int maxLineWidth = -1;
                    for (int line = 0; line < lineCount; line++) {
                        int lineEnd = layout.getLineEnd(line);
                        // A wrapped line must end on a break character or a line break
                        if (line < lineCount - 1 && lineEnd > 0) {
                            char lastChar = text.charAt(lineEnd - 1);
                            text.charAt(lineEnd);
                            if (lastChar != '\n' && !view.isBreakChar(lastChar)) {
                                break probe;
                            }
                        }
                        // Line edges are floats, and each one is truncated before subtracting.
                        if (maxLineWidth < layout.getLineRight(line) - layout.getLineLeft(line)) {
                            maxLineWidth = (int) layout.getLineRight(line) - (int) layout.getLineLeft(line);
                        }
                    }
                    bounds.right = maxLineWidth;
                }
                // textBounds has its origin at 0,0, so after this contains compares only the
                // sizes.
                bounds.offsetTo(0.0F, 0.0F);
                if (textBounds.contains(bounds)) {
                    probeResult = -1;
                }
            }

            // probeResult is only ever -1 or 1, and a break out of the probe leaves 1, which means
            // not fitting.
            if (probeResult < 0) {
                currentTextSize = lowerBound; // Keep previous lower border as the best size so far
                lowerBound = probeSize + 1; // Push lower border to next text size value
            } else if (probeResult > 0) {
                upperBound = probeSize - 1; // Push upper border to prev text size value
                currentTextSize = Math.max(upperBound, minTextSize);
            } else {
                currentTextSize = probeSize;
                break; // Our text size fits in view
            }
        }

        // Set paint size
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
    }

    public boolean isBreakChar(char c) {
        return c == ' ' || c == '-';
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws in two passes, a fill in the text color and then a stroke outlineWidth wide in
        // outlineColor on top, and restores the text color afterwards.
        if (outlineWidth > 0) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.FILL);
            super.onDraw(canvas);

            int currentTextColor = getCurrentTextColor();

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outlineWidth);
            setTextColor(outlineColor);

            super.onDraw(canvas);
            setTextColor(currentTextColor);
        } else {
            super.onDraw(canvas);
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resizes only when the size really changed.
        if (w != oldw || h != oldh) {
            resizeText();
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        resizeText();
    }



    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        resizeText();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Stored for the next StaticLayout probe, and this does not trigger a resize by itself.
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        maxLines = lines;
        resizeText();
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        resizeText();
    }

    /**
     * The value is in pixels.
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        resizeText();
    }

    public void setSahder(Shader shader) {
        // Render with a software layer for the shader
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, textPaint);
        getPaint().setShader(shader);
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();

        maxLines = 1;
        resizeText();
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        maxLines = singleLine ? 1 : -1;
        resizeText();
    }

    @Override
    public void setTextSize(float size) {
        // Neither overload calls super, so only maxTextSize changes and the shown size comes from
        // resizeText. This overload stores the size unconverted, as pixels.
        maxTextSize = size;
        resizeText();
    }

    @Override
    public void setTextSize(int unit, float size) {
        Context c = getContext();
        Resources r;

        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }

        // Converted to pixels: for example, 16 sp at density 2 with the default font scale gives
        // 32 px.
        maxTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        resizeText();
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
        resizeText();
    }

}
