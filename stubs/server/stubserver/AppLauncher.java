// Launcher of the app under Robolectric, its host here (run by `mvn -Pstart test`): it does the
// host's part only. It starts the replacement servers, launches Orange_Splash, lets the splash
// countdown run on into HomeActivity and saves a PNG of each screen under target/screens/.
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import black.orange.panorama.camera.corner.ExitActivity;
import black.orange.panorama.camera.corner.HomeActivity;
import black.orange.panorama.camera.corner.Orange_Splash;
import black.orange.panorama.camera.corner.R;
import i.a.a.a.a.network.RetrofitHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs under Robolectric with native graphics, so View.draw paints real pixels into the bitmaps
 * that save writes; the qualifiers fix a 360x640 dp screen at hdpi.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Both servers stay up until the screens are saved and close when the try block ends; the
        // static addresses below are set before any activity is built.
        try (ReplacementServer promo = ReplacementServer.promo(new File("stubs/data/promo"));
             ReplacementServer stickers = ReplacementServer.stickers(new File("stubs/data/stickers"))) {
            HomeActivity.moreAppsUrl = promo.url("applist");
            ExitActivity.defaultExitUrl = promo.url("applist");
            RetrofitHolder.baseUrl = stickers.url("");

            Activity splash = Robolectric.buildActivity(Orange_Splash.class).setup().get();
            save(splash, "1-splash");
            // Advancing the main looper's clock by five seconds runs the splash's delayed work;
            // getNextStartedActivity then gives the intent the splash started, or null if it
            // started none.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("Splash opened " + next.getComponent().getClassName());

            // Building HomeActivity from the splash's own intent keeps any extras it carried.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            View moreApps = home.findViewById(R.id.orange_link_layout);
            // Polls for up to 15 seconds, idling the main looper every 100 ms, until the more-apps
            // layout is visible; replies come over real sockets, so real time must pass, and a
            // timeout ends the loop quietly.
            for (long end = System.currentTimeMillis() + 15000; moreApps.getVisibility() != View.VISIBLE
                    && System.currentTimeMillis() < end; Thread.sleep(100)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Gives work still pending, in real and in looper time, a chance to finish before the
            // shot.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            save(home, "2-home");
        }
    }

    /**
     * Draws the decor view at its laid-out size; a zero width or height makes createBitmap throw.
     */
    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
