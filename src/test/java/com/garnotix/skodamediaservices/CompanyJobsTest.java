/*
 * Robolectric tests for the models list and detail, the board of management pages, and the
 * date-picker pages reached from the drawer's company submenu. Tests drive the main activity
 * against the base class's server, using tap and waitFor so the looper runs between steps. Some
 * hold the server's responses, recreate the activity or stop the server to reach the loading,
 * restore and offline paths.
 */
package com.garnotix.skodamediaservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.domain.dto.ModelChildDto;
import com.garnotix.skodamediaservices.domain.dto.ModelDto;
import com.garnotix.skodamediaservices.page.articleCategory.ArticleCategoryFragment;
import com.garnotix.skodamediaservices.page.articleDetail.ArticleDetailFragment;
import com.garnotix.skodamediaservices.page.boardofmanagement.BoardOfManagementFragment;
import com.garnotix.skodamediaservices.page.boardofmanagementdetail.BoardOfManagementDetailFragment;
import com.garnotix.skodamediaservices.page.company.DatePickerFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.page.modelDetail.ModelDetailFragment;
import com.garnotix.skodamediaservices.page.models.ModelAdapter;
import com.garnotix.skodamediaservices.page.models.ModelsFragment;
import com.shawnlin.numberpicker.NumberPicker;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CompanyJobsTest extends AppTest {

    /**
     * Waits until the holder for that adapter position is laid out, so the returned view never
     * comes from a missing holder.
     */
    private static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads a TextView's text from the fragment's current view, so the fragment needs a view by
     * then.
     */
    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /**
     * Opens an entry of the drawer's company submenu: 0 board, 1 financial results, 2 deliveries,
     * 3 annual reports.
     */
    private static void openCompany(MainActivity main, int entry) {
        // Tapping the company entry shows the submenu, whose children are then picked by index.
        tap(main.findViewById(R.id.txt_company));
        tap(((LinearLayout) main.findViewById(R.id.layout_company_placeholder)).getChildAt(entry));
    }

    @Test
    public void modelsListGroupsChildrenAndDetailShowsModel() {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.txt_models));
        waitFor(() -> page(main) instanceof ModelsFragment);
        RecyclerView models = (RecyclerView) page(main).getView().findViewById(R.id.list);
        // Only the two parent models show at first.
        waitFor(() -> models.getAdapter().getItemCount() == 2);
        assertEquals("Model A", ((TextView) row(models, 0).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("Model B", ((TextView) row(models, 1).findViewById(R.id.title_tv)).getText().toString());
        // Tapping a parent expands it, taking the count from two to four; row 2 then holds the
        // Combi child.
        tap(row(models, 0));
        waitFor(() -> models.getAdapter().getItemCount() == 4);
        assertEquals("Model A Combi", ((TextView) row(models, 2).findViewById(R.id.title_tv)).getText().toString());

        ModelsFragment list = (ModelsFragment) page(main);
        tap(row(models, 2));
        waitFor(() -> page(main) instanceof ModelDetailFragment);
        // The list's view is gone, and its adapter, which the presenter keeps, is let go.
        assertFalse(list.getPresenter().getAdapter().hasObservers());
        Fragment detail = page(main);
        waitFor(() -> "Model A Combi".equals(text(detail, R.id.txt_title)));
        assertEquals("Model A Combi excerpt", text(detail, R.id.txt_excerpt));
        // The gallery count and the six related items arrive after the title shows, so each is
        // waited for.
        waitFor(() -> "2 items".equals(text(detail, R.id.txt_gallery_image_amount)));
        RecyclerView related = (RecyclerView) detail.getView().findViewById(android.R.id.list);
        waitFor(() -> related.getAdapter().getItemCount() == 6);

        // The primary button opens the model's PDF and the secondary its web page, each as a
        // started intent read back from the shadow.
        tap(detail.getView().findViewById(R.id.btn_primary));
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("files/model602.pdf"));
        tap(detail.getView().findViewById(R.id.btn_secondary));
        assertEquals("https://brand.example/brand-models/602", shadowOf(main).getNextStartedActivity().getDataString());
    }

    /**
     * Opens Model B, whose categories no article shares, from a freshly opened models list.
     */
    private static Fragment openModelB(MainActivity main) {
        tap(main.findViewById(R.id.txt_models));
        waitFor(() -> page(main) instanceof ModelsFragment);
        RecyclerView models = (RecyclerView) page(main).getView().findViewById(R.id.list);
        waitFor(() -> models.getAdapter().getItemCount() == 2);
        tap(row(models, 1));
        // Model B has one child, so expanding it gives three rows, with the child at row 2.
        waitFor(() -> models.getAdapter().getItemCount() == 3);
        tap(row(models, 2));
        waitFor(() -> page(main) instanceof ModelDetailFragment);
        return page(main);
    }

    @Test
    public void modelRowsDropARecycledImageAndDetailEndsWithoutRelatedContent() throws Exception {
        MainActivity main = openMain();
        // An adapter with an empty list is enough, because only a child holder is created and
        // bound by hand.
        ModelAdapter adapter = new ModelAdapter(main, model -> { }, new ArrayList<>());
        ModelAdapter.ModelChildViewHolder row = adapter.onCreateChildViewHolder(new FrameLayout(main), 0);
        ImageView image = (ImageView) ((RecyclerView.ViewHolder) row).itemView.findViewById(R.id.image_iv);
        String url = System.getProperty("twitter.api.url") + "images/model-row.png";
        ModelDto model = new ModelDto();
        // Typed menu_image, the image kind a child row shows. Its URL is on the test server so the
        // load really completes.
        model.setImages(new RealmList<>(new ImageDto("menu_image", url, url, url, null, "menu_image")));
        row.bind(new ModelChildDto(model), child -> { });
        // Waits for the Glide load to finish, so the rebinding below starts from a row that shows
        // a loaded image.
        waitFor(() -> image.getDrawable() instanceof GlideDrawable);
        // Bound again, as a recycled row, to a model without a menu image.
        model.setImages(new RealmList<>());
        row.bind(new ModelChildDto(model), child -> { });
        // Checked straight after the rebind with no looper run, so bind itself has to have cleared
        // the old drawable.
        assertFalse(image.getDrawable() instanceof GlideDrawable);

        Fragment detail = openModelB(main);
        waitFor(() -> "Model B".equals(text(detail, R.id.txt_title)));
        // Model B's categories match no article, so the empty view shows and progress is hidden.
        waitFor(() -> detail.getView().findViewById(android.R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.getView().findViewById(android.R.id.progress).getVisibility());

        // Offline, the failed related-content request ends the progress too.
        stopServer(() -> {
            // The models list is opened again while offline; the failed related request has to
            // hide progress and show the empty view as well.
            Fragment offline = openModelB(main);
            waitFor(() -> offline.getView().findViewById(android.R.id.progress).getVisibility() == View.GONE
                    && offline.getView().findViewById(android.R.id.empty).getVisibility() == View.VISIBLE);
        });
    }

    @Test
    public void boardOfManagementListsMembersAndDetailSharesThem() {
        MainActivity main = openMain();
        openCompany(main, 0);
        waitFor(() -> page(main) instanceof BoardOfManagementFragment);
        RecyclerView members = (RecyclerView) page(main).getView().findViewById(android.R.id.list);
        // Two board members are listed from the server.
        waitFor(() -> members.getAdapter().getItemCount() == 2);
        assertEquals("Anna Board", ((TextView) row(members, 0).findViewById(R.id.txt_manager_name)).getText().toString());

        tap(row(members, 0));
        waitFor(() -> page(main) instanceof BoardOfManagementDetailFragment);
        Fragment detail = page(main);
        waitFor(() -> "Anna Board".equals(text(detail, R.id.txt_name)));
        assertEquals("Chairwoman", text(detail, R.id.txt_position));
        // The download button opens the member's CV as a PDF intent. Sharing wraps the member's
        // page link in a chooser intent.
        tap(detail.getView().findViewById(R.id.btn_download));
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("files/anna-cv.pdf"));
        tap(detail.getView().findViewById(R.id.btn_share));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals("https://newsroom.example/board/anna",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void financialResultsChooseOpensTheQuartersArticleFetchedFromTheServer() {
        MainActivity main = openMain();
        openCompany(main, 1);
        waitFor(() -> page(main) instanceof DatePickerFragment);
        Fragment picker = page(main);
        // A visible choose button is taken as the sign that the picker's data has loaded.
        waitFor(() -> picker.getView().findViewById(R.id.btn_choose_picker).getVisibility() == View.VISIBLE);
        NumberPicker quarter = (NumberPicker) picker.getView().findViewById(R.id.number_picker_left);
        // The left wheel opens on the label 1, read through its displayed values.
        assertEquals("1", quarter.getDisplayedValues()[quarter.getValue()]);

        // Choosing fetches the quarter's article from the server and opens it as a detail page.
        tap(picker.getView().findViewById(R.id.btn_choose_picker));
        waitFor(() -> page(main) instanceof ArticleDetailFragment);
        waitFor(() -> "Press release 1".equals(text(page(main), R.id.txt_title)));
    }

    @Test
    public void financialResultsWaitWhileLoadingAndStopForAnArticleTheServerLacks() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Holding the server's responses keeps the picker loading across the recreate, so its
        // progress can be read while still shown.
        CountDownLatch held = server.hold();
        openCompany(controller.get(), 1);
        waitFor(() -> page(controller.get()) instanceof DatePickerFragment);
        // Recreating the activity checks that the restored picker still shows loading for the
        // request in flight.
        controller.recreate();
        MainActivity main = controller.get();
        waitFor(() -> page(main) instanceof DatePickerFragment);
        Fragment picker = page(main);
        View progress = picker.getView().findViewById(android.R.id.progress);
        // The visibility is captured before the hold is released and asserted only afterwards, so
        // a failing assertion cannot leave the server held for later tests.
        int loading = progress.getVisibility();
        held.countDown();
        assertEquals(View.VISIBLE, loading);
        waitFor(() -> picker.getView().findViewById(R.id.btn_choose_picker).getVisibility() == View.VISIBLE);

        // 2022's fourth quarter names one article, which the server does not have.
        turn((NumberPicker) picker.getView().findViewById(R.id.number_picker_right), 1);
        tap(picker.getView().findViewById(R.id.btn_choose_picker));
        // The missing article ends the loading, and the picker stays on show instead of opening a
        // detail page.
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertTrue(page(main) instanceof DatePickerFragment);
    }

    @Test
    public void deliveriesWithSeveralArticlesOpenTheirList() throws Exception {
        MainActivity main = openMain();
        openCompany(main, 2);
        waitFor(() -> page(main) instanceof DatePickerFragment);
        Fragment picker = page(main);
        waitFor(() -> picker.getView().findViewById(R.id.btn_choose_picker).getVisibility() == View.VISIBLE);
        NumberPicker month = (NumberPicker) picker.getView().findViewById(R.id.number_picker_left);
        // Label index 1 of the left wheel is the 1-6 range, and turning to it picks a period with
        // several articles.
        assertEquals("1-6", month.getDisplayedValues()[1]);
        turn(month, 1);

        tap(picker.getView().findViewById(R.id.btn_choose_picker));
        // Several matching articles open a category list page rather than a single detail.
        waitFor(() -> page(main) instanceof ArticleCategoryFragment);
        RecyclerView reports = (RecyclerView) page(main).getView().findViewById(android.R.id.list);
        waitFor(() -> reports.getAdapter().getItemCount() == 2);
    }

    @Test
    public void annualReportOpensItsPdfAndAFailedLoadIsRetried() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Opening annual reports while offline leaves the picker showing its empty view.
        stopServer(() -> {
            openCompany(main, 3);
            waitFor(() -> page(main) instanceof DatePickerFragment
                    && page(main).getView().findViewById(android.R.id.empty).getVisibility() == View.VISIBLE);
        });
        // Pausing and resuming with the server back retries the failed load, after which the
        // choose button appears.
        controller.pause().resume();
        Fragment picker = page(main);
        waitFor(() -> picker.getView().findViewById(R.id.btn_choose_picker).getVisibility() == View.VISIBLE);
        NumberPicker year = (NumberPicker) picker.getView().findViewById(R.id.number_picker_right);
        // The year wheel opens on 2023, whose report the choose button then opens as a PDF intent.
        assertEquals("2023", year.getDisplayedValues()[year.getValue()]);

        tap(picker.getView().findViewById(R.id.btn_choose_picker));
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("files/annual-2023.pdf"));
    }
}
