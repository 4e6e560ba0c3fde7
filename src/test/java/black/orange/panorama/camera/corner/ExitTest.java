/*
 * Drives the exit screen under Robolectric through three paths. Online, it loads the app list from
 * a local ReplacementServer, opens the chosen app's store page once the dialog is confirmed, and
 * on back returns to HomeActivity and finishes. Offline, it shows a non-cancelable alert and never
 * fills the list. Its yes button ends the process with status 0, which the test catches with a
 * temporary SecurityManager instead of letting the test JVM stop.
 */
package black.orange.panorama.camera.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import app.ads.ui.AdLinkInfo;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @Test
    public void listsEveryOtherAppAndOpensTheChosenOneInTheStore() throws Exception {
        try (ReplacementServer server = ReplacementServer.promo(new File("stubs/data/promo"))) {
            // The static URL is assigned before the activity is built, so the list fetch started
            // during setup goes to the local server's applist path.
            ExitActivity.defaultExitUrl = server.url("applist");
            ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
            ListView list = exit.findViewById(R.id.listView_exit);
            // The list is filled asynchronously, so the test polls until an adapter exists instead
            // of reading it straight after setup.
            Waits.until(() -> list.getAdapter() != null);
            Set<String> packages = new HashSet<>();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                packages.add(((AdLinkInfo) list.getAdapter().getItem(i)).packageName);
            }
            assertEquals(Set.of("example.promo.frames", "example.promo.video", "example.promo.collage",
                    "example.promo.music"), packages);
            // The set check alone would collapse repeated package names; requiring exactly 4 rows
            // as well proves that each of the 4 apps appears once.
            assertEquals(4, list.getAdapter().getCount());

            String chosen = ((AdLinkInfo) list.getAdapter().getItem(1)).packageName;
            // Clicking row 1 opens a confirmation dialog first, and no store intent is started
            // until its positive button is pressed.
            list.performItemClick(null, 1, 1);
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs work the button click posted to the main looper, so the started activity is
            // recorded before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("market://details?id=" + chosen, shadowOf(exit).getNextStartedActivity().getDataString());

            // Back from the exit screen starts HomeActivity and finishes this activity rather than
            // just closing it.
            exit.onBackPressed();
            assertEquals(HomeActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
            assertTrue(exit.isFinishing());
        }
    }

    @Test
    public void withoutANetworkAnAlertOpensAndNothingLoads() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the screen's connectivity check sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());
        assertFalse(shadowOf(alert).isCancelable());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        // The adapter stays null after the alert is dismissed, so nothing was fetched while
        // offline.
        assertEquals(null, ((ListView) exit.findViewById(R.id.listView_exit)).getAdapter());
    }

    @Test
    public void yesEndsTheApp() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        SecurityManager previous = System.getSecurityManager();
        // checkExit turns System.exit into a SecurityException that carries the status, so the
        // test JVM keeps running; checkPermission is emptied so every other check passes,
        // including restoring the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            exit.findViewById(R.id.yes).performClick();
            // Reached only if the click returned normally, which means the app did not exit.
            throw new AssertionError("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Puts the previous manager back so later tests do not run with the exit trap
            // installed.
            System.setSecurityManager(previous);
        }
    }
}
