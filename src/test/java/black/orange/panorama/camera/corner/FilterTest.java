/*
 * Checks the editor's filter picker on a real native-graphics bitmap. It opens an editor through
 * EditImageTest, shows the filter list and compares the pixel colours of the thumbnails with the
 * original. It then picks Grey and afterwards Warm, and saves. The Warm result must equal filter 0
 * applied to the original bitmap, proving that filters never stack, and every pixel of the saved
 * file must be close to that colour.
 */
package black.orange.panorama.camera.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.stylepicker.ThumbnailAdapter;

import com.zomato.photofilters.utils.ThumbnailItem;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FilterTest {
    /**
     * Reads pixel (5, 5) of the bitmap currently shown in the editor's image view; this assumes
     * the view holds a BitmapDrawable.
     */
    static int shownPixel(EditImageActivity editor) {
        return ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap().getPixel(5, 5);
    }

    @Test
    public void thumbnailsDifferAndAPickFiltersTheOriginalPicture() throws Exception {
        EditImageActivity editor = EditImageTest.open();
        int original = editor.originalBitmap.getPixel(5, 5);
        editor.findViewById(R.id.filters).performClick();
        RecyclerView list = editor.findViewById(R.id.filter_list);
        // Idles the main looper so the adapter and its thumbnails exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ThumbnailAdapter adapter = (ThumbnailAdapter) list.getAdapter();
        Set<Integer> colours = new HashSet<>();
        colours.add(original);
        for (ThumbnailItem item : adapter.items) {
            colours.add(item.image.getPixel(2, 2));
        }
        // The set reaches item count + 1 only if every thumbnail's pixel differs from the
        // original's and from every other thumbnail's, so no two filters give the same colour.
        assertEquals(adapter.items.size() + 1, colours.size());

        // Grey, then Warm: the second pick starts again from the original, so it keeps its colour.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.filter_image).performClick();
        int grey = shownPixel(editor);
        // The click refreshes the list, which lays it out again on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Grey is checked by red and blue differing by less than 3, for example 120 and 122 pass.
        assertTrue(Math.abs(Color.red(grey) - Color.blue(grey)) < 3);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.filter_image).performClick();
        int warm = shownPixel(editor);
        // Comparing against filter 0 run on originalBitmap, not on the grey image, shows that each
        // pick restarts from the original.
        assertEquals(editor.filters[0].processFilter(editor.originalBitmap).getPixel(5, 5), warm);
        assertTrue(Color.blue(warm) < Color.blue(original));

        Bitmap saved = EditImageTest.saveAndRead(editor);
        // pixelsNear must count every pixel of the saved bitmap, so the saved file is Warm
        // throughout.
        assertEquals(saved.getWidth() * saved.getHeight(), EditImageTest.pixelsNear(saved, warm));
    }
}
