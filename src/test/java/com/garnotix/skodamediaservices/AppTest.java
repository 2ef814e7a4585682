package com.garnotix.skodamediaservices;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.shawnlin.numberpicker.NumberPicker;

import contentserver.ContentServer;

import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app against the stand-in content server: the settings point the app and the tweet
 * client at it before the App starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ContentServer server;

    /**
     * One server for the whole run: the tweet client keeps the address it was first given.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // The field is static and checked for null, so every test class in the same run shares
        // this one server.
        if (server == null) {
            server = new ContentServer(Paths.get("stubs/data"));
            // Port 0 takes any free port. The base returned ends in a slash, as the appended paths
            // and the port pattern below expect.
            String base = server.start(0);
            System.setProperty("api.base.url", base + "api/");
            System.setProperty("twitter.api.url", base);
        }
    }

    protected static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The page on show in the main activity's container.
     */
    protected static Fragment page(MainActivity main) {
        // Runs pending looper work first, so a just-committed fragment transaction is in place.
        waitFor(() -> true);
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * A tap; ButterKnife ignores a second tap before the looper has run.
     */
    protected static void tap(View view) {
        waitFor(() -> true);
        view.performClick();
        waitFor(() -> true);
    }

    protected static void stopServer(Runnable whileStopped) throws Exception {
        // Takes the port back from the base URL, for example ":43117/api/" gives 43117, so the
        // restart keeps the address the app holds.
        int port = Integer.parseInt(System.getProperty("api.base.url").replaceAll(".*:(\\d+)/.*", "$1"));
        server.stop();
        try {
            whileStopped.run();
        } finally {
            server.start(port);
        }
    }

    /**
     * Binds one row to an item whose image the server holds, then the same row, as a recycled one,
     * to an item without an image, and returns the row's image once the held load could land.
     */
    protected static Drawable recycledRowImage(MainActivity main, RecyclerView.Adapter adapter, int withImage,
                                               int withoutImage, int imageId) {
        // The FrameLayout only serves as a parent to inflate into; the row is never attached to a
        // list.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(main), adapter.getItemViewType(withImage));
        // Responses wait on this latch, so the first image load is still open when the row is
        // bound again.
        CountDownLatch held = server.hold();
        adapter.bindViewHolder(row, withImage);
        adapter.bindViewHolder(row, withoutImage);
        held.countDown();
        // Gives the released load time to arrive; if it lands on the row, the row shows a
        // GlideDrawable.
        runFor(1500);
        return ((ImageView) row.itemView.findViewById(imageId)).getDrawable();
    }

    /**
     * A turn of the wheel, as a swipe makes it.
     */
    protected static void turn(NumberPicker wheel, int value) throws Exception {
        // The method is not public, hence setAccessible; if the library renames it, this throws
        // NoSuchMethodException.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(wheel, value, true);
    }

    /**
     * Runs the main looper for the given time, for what may or may not happen in it.
     */
    protected static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Timed by the wall clock, not the looper's clock, which idleFor moves on its own.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // Wall-clock limit, since idleFor moves the looper clock on without real time passing.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The clock moves on too, so that animations and delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Condition not met in time");
            }
            try {
                // The real pause lets background work, such as server calls, go on between looper
                // turns.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
