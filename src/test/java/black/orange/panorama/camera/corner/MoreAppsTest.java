/*
 * Tests the home screen's more-apps grid, which is fetched in the background from a local
 * ReplacementServer. AsyncTask's serial executor runs tasks one at a time, so the tests queue a
 * blocking task before the fetch and a latch task after it to control exactly when the fetch runs
 * and to know when it has finished. The grid posts the app's package name, drops the app itself,
 * shows at most three other apps and opens the store for the chosen one. A pause and resume
 * fetches the list again and replaces the grid instead of adding a second one.
 */
package black.orange.panorama.camera.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import app.ads.ui.AdLinkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    @Test
    public void showsUpToThreeOtherAppsAndOpensTheChosenOneInTheStore() throws Exception {
        try (ReplacementServer server = ReplacementServer.promo(new File("stubs/data/promo"))) {
            HomeActivity.moreAppsUrl = server.url("applist");
            // AsyncTask runs its tasks one after another. The first holds them back until Home has
            // resumed, as a slow device would; the last runs once every fetch has posted its grid.
            Semaphore resumed = new Semaphore(0);
            // This task sits at the head of the serial executor, so the fetch queued during setup
            // cannot run until the semaphore is released.
            AsyncTask.SERIAL_EXECUTOR.execute(resumed::acquireUninterruptibly);
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
            HomeActivity home = controller.get();
            // Released only after setup has driven Home through resume, so the fetch result
            // arrives on a resumed activity.
            resumed.release();
            CountDownLatch fetched = new CountDownLatch(1);
            // Queued behind the fetch, so its countdown means the fetch's background work is done;
            // the following idle then runs what the fetch posted to the main thread.
            AsyncTask.SERIAL_EXECUTOR.execute(fetched::countDown);
            assertTrue(fetched.await(20, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
            RelativeLayout links = home.findViewById(R.id.orange_link_layout);
            assertEquals(View.VISIBLE, links.getVisibility());
            assertEquals(1, links.getChildCount());
            // lastForm is the body the server last received, so this shows the request sends only
            // this app's package name.
            assertEquals("packagename=" + home.getPackageName(), server.lastForm);

            ExpandableHeightGridView grid = links.getChildAt(0).findViewById(R.id.bottom_gridview);
            ListAdapter apps = grid.getAdapter();
            Set<String> picked = new HashSet<>();
            for (int i = 0; i < apps.getCount(); i++) {
                AdLinkInfo app = (AdLinkInfo) apps.getItem(i);
                // The app's own package never appears in the grid.
                assertFalse(app.packageName.equals(home.getPackageName()));
                // The label carries the icon URL, built from the server's files/icons/ path.
                assertTrue(app.label.startsWith(server.url("files/icons/")));
                picked.add(app.packageName);
            }
            // Three distinct packages, the most the grid shows.
            assertEquals(3, picked.size());

            AdLinkInfo first = (AdLinkInfo) apps.getItem(0);
            // Clicking the first cell opens a confirmation dialog, and only its positive button
            // starts the store intent.
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("market://details?id=" + first.packageName, shadowOf(home).getNextStartedActivity().getDataString());

            // Back on Home, the shown grid still answers while the list is fetched again, and the
            // new grid then takes its place.
            Semaphore refetching = new Semaphore(0);
            // Blocks the executor again so the fetch started by the resume waits, leaving the old
            // grid on screen.
            AsyncTask.SERIAL_EXECUTOR.execute(refetching::acquireUninterruptibly);
            controller.pause().resume();
            // A click on the old grid while the refetch is pending must still be handled without
            // failing.
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            refetching.release();
            CountDownLatch refetched = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(refetched::countDown);
            assertTrue(refetched.await(20, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
            // Still exactly one child after the refetch, so the new grid replaced the old one
            // instead of being added beside it.
            assertEquals(1, links.getChildCount());
        }
    }

    @Test
    public void withFewerThanThreeOtherAppsAllOfThemShow() throws Exception {
        // Writes a list of three entries, one of them this app's package, so only two other apps
        // remain.
        File data = Files.createTempDirectory("promo").toFile();
        Files.writeString(new File(data, "apps.json").toPath(), "{\"data\":["
                + "{\"AppName\":\"A\",\"PkgName\":\"example.a\",\"AppIcon\":\"a.png\"},"
                + "{\"AppName\":\"Self\",\"PkgName\":\"black.orange.panorama.camera.corner\",\"AppIcon\":\"s.png\"},"
                + "{\"AppName\":\"B\",\"PkgName\":\"example.b\",\"AppIcon\":\"b.png\"}]}");
        try (ReplacementServer server = ReplacementServer.promo(data)) {
            HomeActivity.moreAppsUrl = server.url("applist");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            RelativeLayout links = home.findViewById(R.id.orange_link_layout);
            // Polls until the layout becomes visible, which happens once the fetch has posted its
            // grid.
            Waits.until(() -> links.getVisibility() == View.VISIBLE);
            ListAdapter apps = ((ExpandableHeightGridView) links.getChildAt(0).findViewById(R.id.bottom_gridview)).getAdapter();
            Set<String> names = new HashSet<>();
            for (int i = 0; i < apps.getCount(); i++) {
                names.add(((AdLinkInfo) apps.getItem(i)).appName);
            }
            // The app's own entry is dropped and, with fewer than three others, all the rest are
            // shown.
            assertEquals(Set.of("A", "B"), names);
        }
    }
}
