/*
 * Robolectric tests that drive the main activity against the base class's content server through
 * the article flows: home list and carousel, tweet strip, drawer categories, article detail, and
 * stories. Each test opens a fresh MainActivity and uses waitFor until views and adapters reach
 * the counts the test data gives. It then taps rows and checks which fragment shows and what it
 * displays. Some tests stop the server or edit stored Realm records to reach the offline and
 * refresh paths.
 */
package com.garnotix.skodamediaservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.garnotix.skodamediaservices.adapter.RelatedContentAdapter;
import com.garnotix.skodamediaservices.domain.dto.FeaturedArticleDto;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.domain.dto.PressReleaseDto;
import com.garnotix.skodamediaservices.domain.dto.StoryDto;
import com.garnotix.skodamediaservices.page.article.ArticleAdapter;
import com.garnotix.skodamediaservices.page.article.ArticleFragment;
import com.garnotix.skodamediaservices.page.articleCategory.ArticleCategoryFragment;
import com.garnotix.skodamediaservices.page.articleDetail.ArticleDetailFragment;
import com.garnotix.skodamediaservices.page.fullscreenSwipeImage.FullscreenSwipeImageFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.page.story.StoryFragment;

import com.garnotix.skodamediaservices.util.SystemUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ArticleJobsTest extends AppTest {

    private static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(android.R.id.list);
    }

    /**
     * Rows exist only once the RecyclerView has laid them out, so this waits for the holder at
     * that position; the second lookup then finds it.
     */
    private static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the toolbar title only while it is visible. A hidden title gives null.
     */
    private static String title(MainActivity main) {
        TextView title = (TextView) main.findViewById(R.id.txt_toolbar_title);
        return title.getVisibility() == View.VISIBLE ? title.getText().toString() : null;
    }

    /**
     * Two articles, the first with a featured image of the given name on the server.
     */
    private static LinkedHashMap<String, IArticleDto> withAndWithoutImage(String image) {
        // The image URL is built on the server's base address, so the row's Glide load goes to the
        // test server, where the base class can hold it.
        String url = System.getProperty("twitter.api.url") + "images/" + image;
        LinkedHashMap<String, IArticleDto> articles = new LinkedHashMap<>();
        for (long id = 1; id <= 2; id++) {
            PressReleaseDto article = new PressReleaseDto();
            article.setId(id);
            article.setTitle("Article " + id);
            // Only article 1 gets an image list. Article 2's images are null, the case the
            // recycling check binds second.
            article.setImages(id == 1 ? new RealmList<>(new ImageDto(null, url, url, url, null, "featured_image")) : null);
            // A LinkedHashMap iterates in insertion order, so article 1 comes before article 2,
            // matching positions 0 and 1 used below.
            articles.put(String.valueOf(id), article);
        }
        return articles;
    }

    @Test
    public void recycledArticleRowsShowOnlyTheirOwnImage() {
        MainActivity main = openMain();
        ArticleAdapter home = new ArticleAdapter(main, true, null, new HashMap<>());
        // A list set before any was held, and none given, leaves the adapter empty.
        home.setArticles(null, new HashMap<>());
        assertEquals(0, home.getItemCount());
        home.setArticles(withAndWithoutImage("recycled-home.png"), new HashMap<>());
        // The helper binds position 0 and then 1 into one holder before releasing the held image.
        // A GlideDrawable afterwards would mean the first item's late load landed in the row now
        // bound to the imageless item.
        assertFalse(recycledRowImage(main, home, 0, 1, R.id.img_news) instanceof GlideDrawable);

        // The related-content adapter takes a plain list, built from the map's values in the same
        // order.
        RelatedContentAdapter related = new RelatedContentAdapter(main,
                new ArrayList<>(withAndWithoutImage("recycled-related.png").values()));
        assertFalse(recycledRowImage(main, related, 0, 1, R.id.img_news) instanceof GlideDrawable);
    }

    @Test
    public void featuredTapOpensFeaturedDetailAndHomeFallsBackToStoredArticles() throws Exception {
        MainActivity main = openMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager_news);
        // Three featured pages come from the test data, and the pager needs a child view before
        // getChildAt(0) can be read.
        waitFor(() -> pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0);
        // Ordered by carousel position: "Featured 2" is first.
        View first = pager.getChildAt(0);
        assertEquals("Featured 2", ((TextView) first.findViewById(R.id.txt_title)).getText().toString());
        tap(first.findViewById(R.id.img_pager_item));
        waitFor(() -> page(main) instanceof ArticleDetailFragment);
        // The argument shows the detail was opened as a featured article, not as a press release.
        assertEquals("type_featured", page(main).getArguments().getString("article_type"));
        waitFor(() -> "Featured 2".contentEquals(((TextView) page(main).getView().findViewById(R.id.txt_title)).getText()));

        // Back returns to the home page, whose list is awaited at twenty articles before the
        // server goes down.
        main.onBackPressed();
        ArticleFragment home = (ArticleFragment) page(main);
        waitFor(() -> list(home.getView()).getAdapter().getItemCount() == 20);
        // With the server stopped the refresh fails. The wait needs loading to end with twenty
        // rows still listed, which shows the page kept its stored articles instead of emptying.
        stopServer(() -> {
            home.getPresenter().refreshData();
            waitFor(() -> !home.getPresenter().isLoadingData() && list(home.getView()).getAdapter().getItemCount() == 20);
        });
        // The first row after the failed refresh is Press release 23, the same article the detail
        // test finds first on the home page.
        assertEquals("Press release 23", ((ArticleAdapter) list(home.getView()).getAdapter()).getArticleTitle(0));

        // A new featured list replaces the pages on show.
        List<IArticleDto> others = new ArrayList<>();
        // Every stored featured article except Featured 2 is collected from the default Realm to
        // build a shorter list.
        for (FeaturedArticleDto featured : Realm.getDefaultInstance().where(FeaturedArticleDto.class).findAll()) {
            if (!"Featured 2".equals(featured.getTitle())) {
                others.add(featured);
            }
        }
        home.getPresenter().getFeaturedAdapter().setArticles(others);
        ViewPager shown = (ViewPager) home.getView().findViewById(R.id.viewpager_news);
        // Passes only once the pager has children and none of them shows Featured 2, so the old
        // pages were replaced rather than kept.
        waitFor(() -> {
            for (int i = 0; i < shown.getChildCount(); i++) {
                if ("Featured 2".contentEquals(((TextView) shown.getChildAt(i).findViewById(R.id.txt_title)).getText())) {
                    return false;
                }
            }
            return shown.getChildCount() > 0;
        });
    }

    @Test
    public void tweetStripExpandsPagesAndOpensATweet() {
        MainActivity main = openMain();
        RecyclerView tweets = (RecyclerView) main.findViewById(R.id.twitter_list);
        // Fifteen tweets make the first page. The more button then reveals the control for loading
        // the next page.
        waitFor(() -> tweets.getAdapter().getItemCount() == 15);
        main.findViewById(R.id.twitter_more_button).performClick();
        waitFor(() -> main.findViewById(R.id.twitter_load_next_button).getVisibility() == View.VISIBLE);
        // Scrolling to the last of the fifteen rows loads the next page, which brings the count to
        // twenty.
        tweets.scrollToPosition(14);
        waitFor(() -> tweets.getAdapter().getItemCount() == 20);
        // The next page holds only the last known tweet: the end, asked for once.
        tweets.scrollToPosition(19);
        // Timeline requests are counted after one second and again after another. Equal counts
        // show the end of the list is not requested over and over.
        runFor(1000);
        long asked = server.getRequests().stream().filter(path -> path.endsWith("user_timeline.json")).count();
        runFor(1000);
        assertEquals(asked, server.getRequests().stream().filter(path -> path.endsWith("user_timeline.json")).count());

        tweets.scrollToPosition(0);
        // The tweet opens through an intent, read back from the shadow activity.
        row(tweets, 0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("https://www.twitter.com/exampleaccount/status/9020", opened.getDataString());
    }

    @Test
    public void categoryFromDrawerListsItsArticlesAndOpensTheTappedOne() {
        MainActivity main = openMain();
        LinearLayout categories = (LinearLayout) main.findViewById(R.id.layout_press_releases_placeholder);
        // The drawer's press-release section is filled with two categories from the server before
        // the menu is used.
        waitFor(() -> categories.getChildCount() == 2);
        tap(main.findViewById(R.id.img_menu_button));
        tap(main.findViewById(R.id.txt_press_releases));
        // The second category is the one whose eleven articles and toolbar title are checked.
        tap(categories.getChildAt(1));
        waitFor(() -> page(main) instanceof ArticleCategoryFragment);
        RecyclerView articles = list(page(main).getView());
        waitFor(() -> articles.getAdapter().getItemCount() == 11);
        assertEquals("Models", title(main));

        tap(row(articles, 0));
        waitFor(() -> page(main) instanceof ArticleDetailFragment);
        waitFor(() -> "Press release 22".contentEquals(((TextView) page(main).getView().findViewById(R.id.txt_title)).getText()));
    }

    @Test
    public void detailShowsArticleGalleryRelatedContentAndShares() {
        MainActivity main = openMain();
        RecyclerView home = list(main.findViewById(R.id.fragment_container));
        waitFor(() -> home.getAdapter().getItemCount() == 20);
        tap(row(home, 0));
        waitFor(() -> page(main) instanceof ArticleDetailFragment);
        View detail = page(main).getView();
        waitFor(() -> "Press release 23".contentEquals(((TextView) detail.findViewById(R.id.txt_title)).getText()));
        assertEquals("COMPANY", ((TextView) detail.findViewById(R.id.txt_type)).getText().toString());
        assertEquals("Excerpt of press release 23", ((TextView) detail.findViewById(R.id.txt_excerpt)).getText().toString());
        assertEquals("3 items", ((TextView) detail.findViewById(R.id.txt_gallery_image_amount)).getText().toString());
        // The body reaches the WebView through loadDataWithBaseURL. The shadow keeps the last
        // data, which holds the article HTML plus a script calling window.scrollTo.
        String body = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(body.contains("<p>Body of press release 23.</p>"));
        assertTrue(body.contains("window.scrollTo"));

        RecyclerView related = list(detail);
        waitFor(() -> related.getAdapter().getItemCount() == 3);
        // Progress is gone once the three related items are listed, so the end of the related
        // request also ends the loading indicator.
        assertEquals(View.GONE, detail.findViewById(android.R.id.progress).getVisibility());

        tap(detail.findViewById(R.id.btn_share_top));
        // Sharing starts a chooser, and the shared text is the article link inside the chooser's
        // wrapped intent.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("https://newsroom.example/press/123",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        RecyclerView gallery = (RecyclerView) detail.findViewById(R.id.recycler_gallery);
        // The third gallery entry opens a PDF by intent; the space in its file name is
        // percent-encoded in the data.
        tap(row(gallery, 2));
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("files/pr%20123.pdf"));

        // The header image opens the fullscreen swipe view, and back returns to the detail page.
        tap(detail.findViewById(R.id.img_image));
        waitFor(() -> page(main) instanceof FullscreenSwipeImageFragment);
        main.onBackPressed();
        waitFor(() -> page(main) instanceof ArticleDetailFragment);

        // The first related item opens another detail page, Press release 21, in place of the
        // current one.
        tap(row(list(page(main).getView()), 0));
        waitFor(() -> "Press release 21".contentEquals(((TextView) page(main).getView().findViewById(R.id.txt_title)).getText()));
    }

    @Test
    public void storiesListSyncsNewerStoriesOnceAndOpensAStory() {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.txt_stories));
        waitFor(() -> page(main) instanceof StoryFragment);
        StoryFragment stories = (StoryFragment) page(main);
        waitFor(() -> list(stories.getView()).getAdapter().getItemCount() == 5);

        // Stored stories older than the server's: the refresh fetches the newer ones first.
        Realm realm = Realm.getDefaultInstance();
        // Setting every stored story's timestamp to 1 makes them older than the server's, so the
        // refresh has newer stories to fetch.
        realm.beginTransaction();
        for (StoryDto story : realm.where(StoryDto.class).findAll()) {
            story.setTimestamp(1L);
        }
        realm.commitTransaction();
        stories.getPresenter().refreshData();
        waitFor(() -> list(stories.getView()).getAdapter().getItemCount() >= 5);
        // A further second with still five rows shows the newer stories were added once and not
        // duplicated.
        runFor(1000);
        assertEquals(5, list(stories.getView()).getAdapter().getItemCount());

        tap(row(list(stories.getView()), 0));
        waitFor(() -> page(main) instanceof ArticleDetailFragment);
        // The detail page was opened with the story article type, and the toolbar shows the
        // stories title.
        assertEquals("story", page(main).getArguments().getString("article_type"));
        assertEquals("Stories", title(main));
    }

    @Test
    public void germanAppListsEnglishStories() {
        // The language preference is set before the activity opens. The stories list still reaches
        // the same five items as in the English run.
        SystemUtils.setPreferenceLanguageCode(RuntimeEnvironment.getApplication(), "de");
        MainActivity main = openMain();
        tap(main.findViewById(R.id.txt_stories));
        waitFor(() -> page(main) instanceof StoryFragment);
        waitFor(() -> list(page(main).getView()).getAdapter().getItemCount() == 5);
    }
}
