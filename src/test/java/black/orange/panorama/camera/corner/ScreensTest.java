/*
 * Covers the privacy page, help, the album and the share screen. Helpers write small single-colour
 * JPEGs into the album folder on mounted storage and cut the network. Privacy loads its policy URL
 * when online and toasts when offline. Help shows its native ad and prepares an interstitial. The
 * album lists the folder's pictures and opens Share with the clicked file's path, and Share shows
 * the picture and sends it through a chooser.
 */
package black.orange.panorama.camera.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Privacy, Help, the album and Share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /**
     * Writes a 40 by 20 single-colour JPEG; the width of 40 is what the share test checks on the
     * shown bitmap.
     */
    static File writePicture(File dir, String name, int color) throws Exception {
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Marks storage as mounted and returns the 360PanoramaCamera folder under the public DCIM
     * directory, without creating it.
     */
    static File albumDir() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "360PanoramaCamera");
    }

    /**
     * A null active network makes the app's connectivity checks report offline.
     */
    static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    @Test
    public void privacyLoadsThePolicyWhenOnlineAndToastsOffline() {
        Orange_Policy policy = Robolectric.buildActivity(Orange_Policy.class).setup().get();
        // Online by default, the page's web view loads policyUrl.
        assertEquals(policy.policyUrl, shadowOf(policy.webView).getLastLoadedUrl());

        goOffline();
        Orange_Policy offline = Robolectric.buildActivity(Orange_Policy.class).setup().get();
        // Offline, the web view is never created and a toast is shown instead.
        assertNull(offline.webView);
        assertEquals("Please Check Your Network Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpShowsItsNativeAdAndBackGoesThroughTheInterstitial() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, help.adCard.getVisibility());
        // The native ad view is the first child placed in adContainer.
        NativeAdView ad = (NativeAdView) help.adContainer.getChildAt(0);
        assertEquals("Test ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertNotNull(help.interstitialAd);

        help.findViewById(R.id.back).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void albumListsThePicturesAndOpensShareOnAClick() throws Exception {
        File first = writePicture(albumDir(), "a.jpg", 0xFF2196F3);
        writePicture(albumDir(), "b.jpg", 0xFF4CAF50);
        AllImage album = Robolectric.buildActivity(AllImage.class).setup().get();
        RecyclerView grid = album.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());

        // The order of files in the listing is not fixed, so the test finds which position holds
        // the first picture.
        int index = album.imagePaths[0].equals(first.getAbsolutePath()) ? 0 : 1;
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        Intent share = shadowOf(album).getNextStartedActivity();
        assertEquals(Share_Activity.class.getName(), share.getComponent().getClassName());
        assertEquals(first.getAbsolutePath(), share.getStringExtra("path"));
    }

    @Test
    public void albumWithoutItsFolderSaysNoImageFound() {
        // Only mounts storage; the folder itself does not exist.
        albumDir();
        AllImage album = Robolectric.buildActivity(AllImage.class).setup().get();
        // With no folder the grid gets no adapter, and a toast reports that no image was found.
        assertNull(((RecyclerView) album.findViewById(R.id.recycler_view)).getAdapter());
        assertEquals("No Image Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareShowsThePictureAndSharesItsFile() throws Exception {
        File picture = writePicture(albumDir(), "c.jpg", 0xFFF44336);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Share_Activity.class).putExtra("path", picture.getAbsolutePath());
        Share_Activity share = Robolectric.buildActivity(Share_Activity.class, open).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.share_image)).getDrawable()).getBitmap();
        // A width of 40 shows that the bitmap was decoded from the file named in the path extra.
        assertEquals(40, shown.getWidth());

        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is a file URI for the same picture that was shown.
        assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
