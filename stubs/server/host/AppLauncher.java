// Stand-in for a device (Robolectric is the host): starts the content server stand-in, opens the
// app from its launcher activity, follows the splash to the main screen, waits for the server's
// content, prints what the screen shows and saves it as target/main-screen.png.
// Run: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.page.splash.SplashActivity;

import contentserver.ContentServer;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        ContentServer server = new ContentServer(Paths.get("stubs/data"));
        String base = server.start(0);
        System.setProperty("api.base.url", base + "api/");
        System.setProperty("twitter.api.url", base);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Splash shown; waiting for the main screen");
        while (shadowOf(splash).peekNextStartedActivity() == null) {
            idle();
        }
        // Robolectric only records an activity the splash starts, where a device would open it;
        // the test builds the main screen from that recorded intent itself.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) main.findViewById(android.R.id.list);
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && (list.getAdapter().getItemCount() == 0
                || main.findViewById(R.id.twitter_layout).getVisibility() != View.VISIBLE)) {
            idle();
        }
        idle();

        View screen = main.getWindow().getDecorView();
        print(screen, "");
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");

        System.out.println("[toolbar] logo " + (main.findViewById(R.id.img_toolbar_logo).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        main.findViewById(R.id.img_menu_button).performClick();
        idle();
        main.findViewById(R.id.txt_press_releases).performClick();
        for (int frame = 0; frame < 30; frame++) {
            // A device draws frames; the drawer slides open over them.
            idle();
            screen.draw(new Canvas(bitmap));
        }
        print(main.findViewById(R.id.nav_view), "nav_view");
        server.stop();
    }

    private static void idle() throws InterruptedException {
        // Moves the main looper's clock on too, so that animations such as the drawer's end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(50);
    }

    /**
     * Prints each shown text under the name of the part of the screen it belongs to.
     */
    private static void print(View view, String part) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() > 0 && view.getId() != android.R.id.content) {
            String name = view.getResources().getResourceEntryName(view.getId());
            if (name.equals("toolbar") || name.equals("nav_view") || name.equals("viewpager_news")
                    || name.equals("list") || name.equals("twitter_list")) {
                part = name;
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[" + part + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), part);
            }
        }
    }
}
