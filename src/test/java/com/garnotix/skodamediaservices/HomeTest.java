/*
 * Robolectric tests of the home screen, each opening MainActivity through AppTest's openMain and
 * polling with waitFor. The stylesheet test checks three things about styles.css in the app's
 * files directory: it is written on a first open, left alone on a second open, and written again
 * after the "stylesheet_timestamp" preference is overwritten. The list test pages the home list
 * from 20 to 23 rows and checks that one more load adds nothing.
 */
package com.garnotix.skodamediaservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;

import com.garnotix.skodamediaservices.page.article.ArticleAdapter;
import com.garnotix.skodamediaservices.page.article.ArticleFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends AppTest {

    @Test
    public void stylesheetIsWrittenOnlyWhenTheAssetsListChangesIt() throws Exception {
        File css = new File(RuntimeEnvironment.getApplication().getFilesDir(), "styles.css");
        openMain();
        waitFor(css::exists);
        waitFor(() -> read(css).contains("font-family"));

        // The marker replaces the stylesheet, so a rewrite on the next open would bring
        // "font-family" back and fail the "kept" check.
        Files.write(css.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        openMain();
        waitFor(() -> true);
        // The pause between the two waits gives a background rewrite time to land before the file
        // is read.
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals("kept", read(css));

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("stylesheet_timestamp", "1").commit();
        openMain();
        waitFor(() -> read(css).contains("font-family"));
    }

    @Test
    public void homeListLoadsTheNextPageAndStopsAtAShortOne() {
        MainActivity main = openMain();
        RecyclerView list = (RecyclerView) main.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        ArticleFragment home = (ArticleFragment) main.getSupportFragmentManager().findFragmentByTag(ArticleFragment.class.getName());

        home.getPresenter().loadNextPageArticles();
        // The second load adds 3 rows (20 + 3 = 23). The asserts below expect the highest number
        // first: row 0 is "Press release 23" and row 22 is "Press release 1".
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        ArticleAdapter adapter = (ArticleAdapter) list.getAdapter();
        assertEquals("Press release 23", adapter.getArticleTitle(0));
        assertEquals("Press release 1", adapter.getArticleTitle(22));

        // After that short page, another load must finish with no new rows and with the empty view
        // not shown.
        home.getPresenter().loadNextPageArticles();
        waitFor(() -> !home.getPresenter().isLoadingData());
        assertEquals(23, list.getAdapter().getItemCount());
        assertTrue(main.findViewById(android.R.id.empty).getVisibility() != android.view.View.VISIBLE);
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // A missing or unreadable file reads as "", so the waits above keep polling instead of
            // throwing before the file exists.
            return "";
        }
    }
}
