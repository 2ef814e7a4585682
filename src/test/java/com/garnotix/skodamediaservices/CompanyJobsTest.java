package com.garnotix.skodamediaservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnotix.skodamediaservices.page.articleCategory.ArticleCategoryFragment;
import com.garnotix.skodamediaservices.page.articleDetail.ArticleDetailFragment;
import com.garnotix.skodamediaservices.page.boardofmanagement.BoardOfManagementFragment;
import com.garnotix.skodamediaservices.page.boardofmanagementdetail.BoardOfManagementDetailFragment;
import com.garnotix.skodamediaservices.page.company.DatePickerFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.page.modelDetail.ModelDetailFragment;
import com.garnotix.skodamediaservices.page.models.ModelsFragment;
import com.shawnlin.numberpicker.NumberPicker;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CompanyJobsTest extends AppTest {

    private static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /**
     * Opens an entry of the drawer's company submenu: 0 board, 1 financial results, 2 deliveries,
     * 3 annual reports.
     */
    private static void openCompany(MainActivity main, int entry) {
        tap(main.findViewById(R.id.txt_company));
        tap(((LinearLayout) main.findViewById(R.id.layout_company_placeholder)).getChildAt(entry));
    }

    @Test
    public void modelsListGroupsChildrenAndDetailShowsModel() {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.txt_models));
        waitFor(() -> page(main) instanceof ModelsFragment);
        RecyclerView models = (RecyclerView) page(main).getView().findViewById(R.id.list);
        waitFor(() -> models.getAdapter().getItemCount() == 2);
        assertEquals("Model A", ((TextView) row(models, 0).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("Model B", ((TextView) row(models, 1).findViewById(R.id.title_tv)).getText().toString());
        tap(row(models, 0));
        waitFor(() -> models.getAdapter().getItemCount() == 4);
        assertEquals("Model A Combi", ((TextView) row(models, 2).findViewById(R.id.title_tv)).getText().toString());

        tap(row(models, 2));
        waitFor(() -> page(main) instanceof ModelDetailFragment);
        Fragment detail = page(main);
        waitFor(() -> "Model A Combi".equals(text(detail, R.id.txt_title)));
        assertEquals("Model A Combi excerpt", text(detail, R.id.txt_excerpt));
        waitFor(() -> "2 items".equals(text(detail, R.id.txt_gallery_image_amount)));
        RecyclerView related = (RecyclerView) detail.getView().findViewById(android.R.id.list);
        waitFor(() -> related.getAdapter().getItemCount() == 6);

        tap(detail.getView().findViewById(R.id.btn_primary));
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("files/model602.pdf"));
        tap(detail.getView().findViewById(R.id.btn_secondary));
        assertEquals("https://brand.example/brand-models/602", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void boardOfManagementListsMembersAndDetailSharesThem() {
        MainActivity main = openMain();
        openCompany(main, 0);
        waitFor(() -> page(main) instanceof BoardOfManagementFragment);
        RecyclerView members = (RecyclerView) page(main).getView().findViewById(android.R.id.list);
        waitFor(() -> members.getAdapter().getItemCount() == 2);
        assertEquals("Anna Board", ((TextView) row(members, 0).findViewById(R.id.txt_manager_name)).getText().toString());

        tap(row(members, 0));
        waitFor(() -> page(main) instanceof BoardOfManagementDetailFragment);
        Fragment detail = page(main);
        waitFor(() -> "Anna Board".equals(text(detail, R.id.txt_name)));
        assertEquals("Chairwoman", text(detail, R.id.txt_position));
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
        waitFor(() -> picker.getView().findViewById(R.id.btn_choose_picker).getVisibility() == View.VISIBLE);
        NumberPicker quarter = (NumberPicker) picker.getView().findViewById(R.id.number_picker_left);
        assertEquals("1", quarter.getDisplayedValues()[quarter.getValue()]);

        tap(picker.getView().findViewById(R.id.btn_choose_picker));
        waitFor(() -> page(main) instanceof ArticleDetailFragment);
        waitFor(() -> "Press release 1".equals(text(page(main), R.id.txt_title)));
    }

    @Test
    public void deliveriesWithSeveralArticlesOpenTheirList() throws Exception {
        MainActivity main = openMain();
        openCompany(main, 2);
        waitFor(() -> page(main) instanceof DatePickerFragment);
        Fragment picker = page(main);
        waitFor(() -> picker.getView().findViewById(R.id.btn_choose_picker).getVisibility() == View.VISIBLE);
        NumberPicker month = (NumberPicker) picker.getView().findViewById(R.id.number_picker_left);
        assertEquals("1-6", month.getDisplayedValues()[1]);
        // A turn of the wheel, as a swipe makes it.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(month, 1, true);

        tap(picker.getView().findViewById(R.id.btn_choose_picker));
        waitFor(() -> page(main) instanceof ArticleCategoryFragment);
        RecyclerView reports = (RecyclerView) page(main).getView().findViewById(android.R.id.list);
        waitFor(() -> reports.getAdapter().getItemCount() == 2);
    }

    @Test
    public void annualReportOpensItsPdfAndAFailedLoadIsRetried() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        stopServer(() -> {
            openCompany(main, 3);
            waitFor(() -> page(main) instanceof DatePickerFragment
                    && page(main).getView().findViewById(android.R.id.empty).getVisibility() == View.VISIBLE);
        });
        controller.pause().resume();
        Fragment picker = page(main);
        waitFor(() -> picker.getView().findViewById(R.id.btn_choose_picker).getVisibility() == View.VISIBLE);
        NumberPicker year = (NumberPicker) picker.getView().findViewById(R.id.number_picker_right);
        assertEquals("2023", year.getDisplayedValues()[year.getValue()]);

        tap(picker.getView().findViewById(R.id.btn_choose_picker));
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("files/annual-2023.pdf"));
    }
}
