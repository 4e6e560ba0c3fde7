/*
 * Tests the home screen's navigation, permission handling and store link. With permissions
 * granted, each button starts its screen, the banner container gains a view once the album's
 * interstitial has closed, and back opens the exit screen. Without permissions, start requests
 * them with code 100, and a denial gives either a toast or a rationale dialog whose OK asks again.
 * With no activity able to handle the store link, rating shows a toast.
 */
package black.orange.panorama.camera.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * These three are granted for the button test; the same count of 3 is asserted when the
     * request is made without them.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Clicks the view, runs posted work, then returns the started component's class name, the data
     * string of an implicit intent such as a market link, or null when nothing started; reading
     * the intent consumes it, so each call sees only its own click.
     */
    private String clickAndGetStarted(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout banner = home.findViewById(R.id.ad_view_container);
        // After setup and one idle the banner container holds exactly one child; the count of 2
        // after the album click comes from ads being set up again.
        assertEquals(1, banner.getChildCount());

        assertEquals(PanoramaActivity.class.getName(), clickAndGetStarted(home, R.id.ivstart));
        assertEquals(AllImage.class.getName(), clickAndGetStarted(home, R.id.ivalbum));
        // The interstitial was shown and closed after the album opened, so the ads were set up again.
        assertEquals(2, banner.getChildCount());
        assertEquals(HelpActivity.class.getName(), clickAndGetStarted(home, R.id.ivhelp));
        assertEquals(Orange_Policy.class.getName(), clickAndGetStarted(home, R.id.ivprivacy));
        assertEquals("market://details?id=" + home.getPackageName(), clickAndGetStarted(home, R.id.ivrate));

        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void missingPermissionsAreAskedForAndADenialIsExplained() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Without grants the start button opens nothing and instead records a permission request.
        assertEquals(null, clickAndGetStarted(home, R.id.ivstart));
        assertEquals(100, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals(3, shadowOf(home).getLastRequestedPermission().requestedPermissions.length);

        int[] denied = {PackageManager.PERMISSION_DENIED};
        // A denial with no rationale flagged ends in the toast that points the user to settings.
        home.onRequestPermissionsResult(100, new String[] {Manifest.permission.CAMERA}, denied);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());

        // Once the package manager reports that a rationale should be shown, the same denial shows
        // the dialog instead of the toast.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        home.onRequestPermissionsResult(100, new String[] {Manifest.permission.CAMERA}, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Storage Permission required for this app", shadowOf(dialog).getMessage().toString());
        // OK asks again for what is still missing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(100, shadowOf(home).getLastRequestedPermission().requestCode);
    }

    @Test
    public void rateWithoutAStoreShowsAToast() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With checkActivities on, starting an intent that no activity handles throws, as on a
        // device without a store, and the rate button shows the toast in that case.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.ivrate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
