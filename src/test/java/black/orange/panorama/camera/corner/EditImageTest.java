/*
 * Robolectric tests that drive the image editor on a 360x640 dp screen with native graphics.
 * open() writes a solid-colour JPEG, starts the editor on its file URL and drains the main looper.
 * tap() sends real touch events, and saveAndRead() presses save, checks that the share screen was
 * started and decodes the file it was given. pixelsNear() counts pixels close to a colour, so the
 * tests check what was actually drawn into the saved picture rather than widget state alone.
 */
package black.orange.panorama.camera.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.autoresize.StickerTextView;
import black.orange.panorama.camera.corner.colorpicker.LineColorPicker;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class EditImageTest {
    /**
     * Opaque blue that fills the test picture and that the saved output is compared against.
     */
    static final int PICTURE = 0xFF1565C0;

    static EditImageActivity open() throws Exception {
        File picture = ScreensTest.writePicture(ScreensTest.albumDir(), "pano.jpg", PICTURE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("path", "file://" + picture.getAbsolutePath());
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, intent).setup().visible().get();
        // Runs whatever the editor posted to the main looper during setup before any test inspects
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** A finger down and up on the middle of the child, through its parent. */
    static void tap(View parent, View child) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are in the parent's space: the child's offset plus half its size.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down by 50 ms, and the looper is drained so the click handling runs.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap saveAndRead(EditImageActivity editor) {
        editor.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity returns null if save started nothing, which makes the next line
        // fail.
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Share_Activity.class.getName(), share.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra("path"));
        // The saved picture must be exactly as wide as the on-screen resize layout.
        assertEquals(EditImageActivity.resizeLayout.getWidth(), saved.getWidth());
        return saved;
    }

    static int pixelsNear(Bitmap bitmap, int color) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                // Closeness is the sum of the three channel differences, with alpha ignored, and
                // below 40 counts. For example, 0xFF1565C0 against 0xFF1A60C8 differs by 5 + 5 + 8
                // = 18.
                if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                        + Math.abs(Color.blue(p) - Color.blue(color)) < 40) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void textsAreStyledMovedClosedAndSavedIntoThePicture() throws Exception {
        EditImageActivity editor = open();
        // The picture is 40x20, fitted to the width of the screen.
        assertEquals(EditImageActivity.mainLayout.getWidth(), EditImageActivity.resizeLayout.getWidth());
        // A 2:1 picture fitted to, say, a 360-pixel width gives a height of 180.
        assertEquals(EditImageActivity.mainLayout.getWidth() / 2, EditImageActivity.resizeLayout.getHeight());

        editor.findViewById(R.id.add_text).performClick();
        // Each press adds one sticker, and indexes 0 and 1 follow the order of adding.
        StickerTextView first = (StickerTextView) EditImageActivity.stickerContainer.getChildAt(0);
        editor.findViewById(R.id.add_text).performClick();
        StickerTextView second = (StickerTextView) EditImageActivity.stickerContainer.getChildAt(1);
        shadowOf(Looper.getMainLooper()).idle();

        // Editing the second sticker must show both the text panel and the guideline.
        second.editButton.performClick();
        assertEquals(View.VISIBLE, editor.textMainLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.guidelineView.getVisibility());
        editor.textInput.setText("Hi");
        editor.findViewById(R.id.text_done).performClick();
        assertEquals("Hi", second.getText().toString());

        editor.findViewById(R.id.colors).performClick();
        ((LineColorPicker) editor.findViewById(R.id.text_color_picker)).setSelectedColor(0xFFFFEB3B);
        assertEquals(0xFFFFEB3B, second.contentView.getCurrentTextColor());
        ((LineColorPicker) editor.findViewById(R.id.shadow_color_picker)).setSelectedColor(0xFF000000);
        assertEquals(0xFF000000, second.contentView.getShadowColor());
        editor.findViewById(R.id.stroke_button).performClick();
        // Confirms the stroke dialog with its positive button; the idle lets the result apply
        // before the widths are compared.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(editor.strokeWidth, second.contentView.outlineWidth, 0);

        editor.findViewById(R.id.fonts).performClick();
        RecyclerView fonts = editor.findViewById(R.id.font_list);
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the second font; the test only checks that the typeface is no longer the default.
        fonts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.grid_text).performClick();
        assertNotEquals(android.graphics.Typeface.DEFAULT, second.contentView.getTypeface());

        editor.findViewById(R.id.fills).performClick();
        RecyclerView gradients = editor.findViewById(R.id.gradient_list);
        shadowOf(Looper.getMainLooper()).idle();
        gradients.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotNull(second.contentView.getPaint().getShader());
        // The same gradient list is still found after a gradient is chosen.
        assertSame(gradients, editor.findViewById(R.id.gradient_list));

        editor.findViewById(R.id.backgrounds).performClick();
        RecyclerView backgrounds = editor.findViewById(R.id.bg_list);
        shadowOf(Looper.getMainLooper()).idle();
        // Item 0 is tapped with touch events, and the background name it sets is then checked.
        tap(backgrounds, backgrounds.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("text_bg_1", editor.bgDrawable);
        ((SeekBar) editor.findViewById(R.id.bg_alpha)).setProgress(255);
        assertEquals(255, second.contentView.getBackground().getAlpha());

        editor.findViewById(R.id.move_right).performClick();
        editor.findViewById(R.id.move_down).performClick();
        // One press in each direction moves the sticker 10 pixels right and 10 down.
        assertEquals(10f, second.getTranslationX(), 0);
        assertEquals(10f, second.getTranslationY(), 0);

        first.closeButton.performClick();
        // The clock is advanced one second before counting, so any delayed work from closing has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, EditImageActivity.stickerContainer.getChildCount());

        Bitmap saved = saveAndRead(editor);
        // The pink background of the remaining text shows; the picture's blue is around it.
        assertTrue(pixelsNear(saved, 0xFFE91E63) > 100);
        // More than half of the saved pixels still match the picture colour.
        assertTrue(pixelsNear(saved, PICTURE) > saved.getWidth() * saved.getHeight() / 2);
    }

    @Test
    public void longerTextIsShrunkToFitItsSticker() throws Exception {
        EditImageActivity editor = open();
        StickerTextView shortText = editor.addTextSticker("Hi");
        StickerTextView longText = editor.addTextSticker("A much longer line of text for one sticker");
        // 100 ms of idle lets the stickers resize their text before sizes are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The long text shrinks below the short one but never under its minimum size.
        assertTrue(longText.contentView.getTextSize() < shortText.contentView.getTextSize());
        assertTrue(longText.contentView.getTextSize() >= longText.contentView.minTextSize);
        StickerTextView twoLines = editor.addTextSticker("Hi\nyou");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Two short lines must not force the text down to its minimum size.
        assertTrue(twoLines.contentView.getTextSize() > twoLines.contentView.minTextSize);
    }

    @Test
    public void withoutStickersThePictureIsSavedAloneEvenIfTheInterstitialFailsToShow() throws Exception {
        EditImageActivity editor = open();
        // The editor's interstitial is replaced with the one from SplashTest.failingToShow before
        // saving.
        editor.interstitialAd = SplashTest.failingToShow(editor.interstitialAd);
        Bitmap saved = saveAndRead(editor);
        // Every saved pixel must match the picture colour, since nothing was drawn on it.
        assertEquals(saved.getWidth() * saved.getHeight(), pixelsNear(saved, PICTURE));
    }
}
