/*
 * Points RetrofitHolder at a local ReplacementServer that serves the sticker folders, then opens
 * the editor through EditImageTest.open and taps the stickers button. Background results reach the
 * UI only while the main looper runs, so each check waits through Waits.until, which idles the
 * looper between polls. The first test follows data from the categories shown as tabs, through a
 * tapped sticker placed and nudged, into the saved bitmap. The second test points the editor at a
 * closed server and checks that it builds no pager, tabs or stickers.
 */
package black.orange.panorama.camera.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import i.a.a.a.a.network.RetrofitHolder;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.ReplacementServer;

/**
 * NATIVE graphics gives the saved bitmap real pixels. The qualifiers fix a 360x640 dp screen at
 * mdpi, where one dp is one pixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StickerTest {
    @Test
    public void categoriesShowAsTabsAndAClickedStickerIsPlacedMovedAndSaved() throws Exception {
        try (ReplacementServer server = ReplacementServer.stickers(new File("stubs/data/stickers"))) {
            // Both fields are static, so each test sets them before the editor opens.
            RetrofitHolder.baseUrl = server.url("");
            RetrofitHolder.retrofit = null;
            EditImageActivity editor = EditImageTest.open();
            editor.findViewById(R.id.stickers).performClick();
            Waits.until(() -> editor.tabLayout.getTabCount() == 2);
            assertEquals("Hearts", editor.tabLayout.getTabAt(0).getText().toString());
            assertEquals("Stars", editor.tabLayout.getTabAt(1).getText().toString());

            // The first pager page must be a RecyclerView, or the cast throws. Its two children
            // are the two images in the Hearts folder.
            Waits.until(() -> editor.viewPager.getChildCount() > 0
                    && ((RecyclerView) editor.viewPager.getChildAt(0)).getChildCount() == 2);
            RecyclerView hearts = (RecyclerView) editor.viewPager.getChildAt(0);
            View first = hearts.getChildAt(0);
            // The loading indicator going GONE shows that this sticker's image has finished
            // loading.
            Waits.until(() -> first.findViewById(R.id.sticker_loading).getVisibility() == View.GONE);
            assertTrue(((ImageView) first.findViewById(R.id.sticker_image)).getDrawable() != null);

            // heart_pink.png comes first in its folder.
            first.findViewById(R.id.sticker_image).performClick();
            Waits.until(() -> EditImageActivity.stickerContainer.getChildCount() == 1);
            editor.findViewById(R.id.move_left).performClick();
            editor.findViewById(R.id.move_up).performClick();
            View sticker = EditImageActivity.stickerContainer.getChildAt(0);
            // One press of each arrow gives -10 on both axes, which is ten pixels at mdpi.
            assertEquals(-10f, sticker.getTranslationX(), 0);
            assertEquals(-10f, sticker.getTranslationY(), 0);

            // Flushes queued main-looper work, such as layout from the moves, before the editor is
            // saved.
            shadowOf(Looper.getMainLooper()).idle();
            Bitmap saved = EditImageTest.saveAndRead(editor);
            // Over 1000 pixels near opaque pink means the sticker was drawn into the saved file,
            // not just shown on screen.
            assertTrue(EditImageTest.pixelsNear(saved, 0xFFEC407A) > 1000);
        }
    }

    @Test
    public void withTheServerDownTheEditorStaysAsItWas() throws Exception {
        // Starting and then closing the server leaves baseUrl at an address where nothing answers,
        // so every request fails.
        ReplacementServer server = ReplacementServer.stickers(new File("stubs/data/stickers"));
        RetrofitHolder.baseUrl = server.url("");
        server.close();
        RetrofitHolder.retrofit = null;
        EditImageActivity editor = EditImageTest.open();
        editor.findViewById(R.id.stickers).performClick();
        // No condition turns true here, so the test idles the looper for a fixed time of about one
        // second (50 × 20 ms) to let the failure arrive.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(editor.pagerAdapter);
        assertEquals(0, editor.tabLayout.getTabCount());
        assertEquals(0, EditImageActivity.stickerContainer.getChildCount());
    }
}
