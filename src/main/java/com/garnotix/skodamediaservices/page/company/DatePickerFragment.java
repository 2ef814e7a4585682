/*
 * Shows a year picker, plus a second period picker for every report type except annual reports,
 * filled from a map of year strings to period strings. The presenter keeps the selected indexes
 * and values; showDatePicker restores them and the picker listeners write every change back.
 * Special period numbers become labels for display and are turned back into numbers before they
 * reach the presenter. The choose button opens a PDF for annual reports, or one article or a list
 * of articles for the other types. Until data arrives only the progress view shows, and
 * showNoData, loadedFinish and the progress methods switch the views.
 */
package com.garnotix.skodamediaservices.page.company;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnotix.skodamediaservices.Constants;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseFragment;
import com.garnotix.skodamediaservices.domain.dto.DeliveryDto;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.page.articleCategory.ArticleCategoryFragment;
import com.garnotix.skodamediaservices.page.articleDetail.ArticleDetailFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nucleus.factory.RequiresPresenter;

/**
 * Nucleus creates a DatePickerPresenter for this fragment; every picker state lives there, not in
 * the fragment.
 */
@RequiresPresenter(DatePickerPresenter.class)
public class DatePickerFragment extends BaseFragment<DatePickerPresenter> implements IDatePickerView {
    public static final String TAG = DatePickerFragment.class.getName();

    /**
     * Shown from view creation until a load finishes or showNoData runs.
     */
    @BindView(android.R.id.progress)
    View progressView;

    @BindView(R.id.number_picker_left)
    NumberPicker numberPickerLeft;

    @BindView(R.id.number_picker_right)
    NumberPicker numberPickerRight;

    @BindView(R.id.txt_number_picker_left_header)
    TextView txtNumberPickerLeftHeader;

    @BindView(R.id.txt_number_picker_right_header)
    TextView txtNumberPickerRightHeader;

    @BindView(R.id.btn_choose_picker)
    Button btnChoosePicekr;

    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Refilled with the white empty-list layout in onViewCreated; it shows when a load fails or no
     * data exists.
     */
    @BindView(android.R.id.empty)
    FrameLayout emptyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment's arguments must hold a DatePickerType under "date_picker_type"; the
        // presenter needs it before getToolbarTitle, showDatePicker or onChooseClick run.
        getPresenter().setDatePickerType((Constants.DatePickerType) getArguments().getSerializable("date_picker_type"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_date_picker, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        super.showBackArrow();

        // Existing children are removed first so the white empty view is added once, even when the
        // view is created again.
        emptyLayout.removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list_white, emptyLayout);
        emptyLayout.setVisibility(View.GONE);

        // Starting state: only progress is visible; the headers, pickers and button stay hidden
        // until showDatePicker or showNoData change them.
        progressView.setVisibility(View.VISIBLE);
        txtNumberPickerLeftHeader.setVisibility(View.GONE);
        txtNumberPickerRightHeader.setVisibility(View.GONE);
        numberPickerLeft.setVisibility(View.GONE);
        numberPickerRight.setVisibility(View.GONE);
        btnChoosePicekr.setVisibility(View.GONE);

        // Pulling to refresh asks the presenter to fetch again; loadedFinish later stops the
        // spinner.
        swipeRefreshLayout.setOnRefreshListener(() ->
                getPresenter().loadDataFromApi()
        );
    }

    @Override
    public void showDatePicker(Constants.DatePickerType datePickerType, Map<String, List<String>> dataMap) {
        // An empty map changes nothing, so the widgets keep their previous visibility.
        if(!dataMap.isEmpty()) {

            // Years follow the map's key order. Example: keys "2016","2017" give indexes 0..1
            // shown as those labels.
            final String[] spinnerYears = dataMap.keySet().toArray(new String[dataMap.keySet().size()]);
            String[] spinnerMonths = null;

            btnChoosePicekr.setVisibility(View.VISIBLE);

            // The maximum is set before the labels, because the picker's range must fit the label
            // array.
            numberPickerRight.setMaxValue(spinnerYears.length-1);
            numberPickerRight.setMinValue(0);
            numberPickerRight.setWrapSelectorWheel(false);
            numberPickerRight.setDisplayedValues(spinnerYears);
            numberPickerRight.setValue(0);
            // Restores the index the presenter saved, so showing the data again keeps the earlier
            // selection.
            numberPickerRight.setValue(getPresenter().getChooseRightPicker());
            // Each year key must parse as an integer, or this throws NumberFormatException.
            getPresenter().setRightPickerValue(Integer.parseInt(spinnerYears[numberPickerRight.getValue()]));
            txtNumberPickerRightHeader.setText(R.string.year);
            txtNumberPickerRightHeader.setVisibility(View.VISIBLE);
            numberPickerRight.setVisibility(View.VISIBLE);

            if(!getPresenter().getDatePickerType().equals(Constants.DatePickerType.ANNUAL_REPORTS)) {
                // The period list is read through the presenter for the year now selected; a null
                // list leaves the left picker hidden.
                List<String> data = getPresenter().getLeftPickerData(spinnerYears[numberPickerRight.getValue()]);
                if(data != null)
                    spinnerMonths = data.toArray(new String[data.size()]);

                if(spinnerMonths != null) {
                    // Collapsing to a single-item range with no labels first keeps the old range
                    // from exceeding the new, possibly shorter, label array.
                    numberPickerLeft.setValue(0);
                    numberPickerLeft.setMinValue(0);
                    numberPickerLeft.setMaxValue(0);
                    numberPickerLeft.setDisplayedValues(null);

                    numberPickerLeft.setMinValue(0);
                    numberPickerLeft.setMaxValue(spinnerMonths.length - 1);

                    // 13 and 14 stand for the half-year and full-year periods
                    for (int i = 0; i < spinnerMonths.length; i++) {
                        // Only the two special period numbers are replaced; every other entry is
                        // shown as is.
                        if (spinnerMonths[i].equals(String.valueOf(DeliveryDto.SIX_MONTHS_INTEGER)))
                            spinnerMonths[i] = DeliveryDto.SIX_MONTHS_STRING;
                        else if (spinnerMonths[i].equals(String.valueOf(DeliveryDto.TWELVE_MONTHS_INTEGER)))
                            spinnerMonths[i] = DeliveryDto.TWELVE_MONTHS_STRING;
                    }

                    numberPickerLeft.setWrapSelectorWheel(false);
                    numberPickerLeft.setDisplayedValues(spinnerMonths);
                    numberPickerLeft.setValue(getPresenter().getChooseLeftPicker());
                    // The selected label is turned back into a number: a special label maps to its
                    // constant, and any other label is parsed, so "3" gives 3.
                    String valString = spinnerMonths[numberPickerLeft.getValue()];
                    int value;
                    switch (valString){
                        case DeliveryDto.SIX_MONTHS_STRING:
                            value = DeliveryDto.SIX_MONTHS_INTEGER;
                            break;
                        case DeliveryDto.TWELVE_MONTHS_STRING:
                            value = DeliveryDto.TWELVE_MONTHS_INTEGER;
                            break;
                        default:
                            value = Integer.parseInt(valString);
                            break;
                    }

                    getPresenter().setLeftPickerValue(value);
                    // The header text comes from the presenter, which depends on the report type.
                    txtNumberPickerLeftHeader.setText(getPresenter().getLeftTitle());
                    numberPickerLeft.setVisibility(View.VISIBLE);
                    txtNumberPickerLeftHeader.setVisibility(View.VISIBLE);
                }
            } else {
                // Annual reports select only a year, so the period picker and its header stay
                // hidden.
                numberPickerLeft.setVisibility(View.GONE);
                txtNumberPickerLeftHeader.setVisibility(View.GONE);
            }

            // When the year changes, the period picker is rebuilt from dataMap for the new year,
            // and then both selections are saved.
            numberPickerRight.setOnValueChangedListener((picker, oldVal, newVal) -> {

                if (!getPresenter().getDatePickerType().equals(Constants.DatePickerType.ANNUAL_REPORTS)) {
                    // The list for each year key must be non-null, or this throws.
                    final String[] spinnerLeft = dataMap.get(spinnerYears[newVal]).toArray( new String[dataMap.get(spinnerYears[newVal]).size()]);
                    numberPickerLeft.setValue(0);
                    numberPickerLeft.setMinValue(0);
                    numberPickerLeft.setMaxValue(0);
                    numberPickerLeft.setDisplayedValues(null);

                    numberPickerLeft.setMaxValue(spinnerLeft.length-1);
                    numberPickerLeft.setWrapSelectorWheel(false);

                    for(int i=0; i<spinnerLeft.length; i++)
                        if(spinnerLeft[i].equals(String.valueOf(DeliveryDto.SIX_MONTHS_INTEGER)))
                            spinnerLeft[i] = DeliveryDto.SIX_MONTHS_STRING;
                        else if(spinnerLeft[i].equals(String.valueOf(DeliveryDto.TWELVE_MONTHS_INTEGER)))
                            spinnerLeft[i] = DeliveryDto.TWELVE_MONTHS_STRING;

                    numberPickerLeft.setDisplayedValues(spinnerLeft);
                    // After the rebuild the index is whatever the picker kept inside the new
                    // range, and it is saved so a later redisplay restores it.
                    getPresenter().setChooseLeftPicker(numberPickerLeft.getValue());
                    String valString = spinnerLeft[numberPickerLeft.getValue()];
                    int value;
                    switch (valString){
                        case DeliveryDto.SIX_MONTHS_STRING:
                            value = DeliveryDto.SIX_MONTHS_INTEGER;
                            break;
                        case DeliveryDto.TWELVE_MONTHS_STRING:
                            value = DeliveryDto.TWELVE_MONTHS_INTEGER;
                            break;
                        default:
                            value = Integer.parseInt(valString);
                            break;
                    }

                    getPresenter().setLeftPickerValue(value);
                }

                getPresenter().setChooseRightPicker(numberPickerRight.getValue());
                // The year is read from the labels, not from newVal, so the stored value is the
                // year itself, such as 2017, not its index.
                getPresenter().setRightPickerValue(Integer.parseInt(picker.getDisplayedValues()[numberPickerRight.getValue()]));
            });

            // Annual reports get no period listener, because their period picker stays hidden.
            if (getPresenter().getDatePickerType() != Constants.DatePickerType.ANNUAL_REPORTS)
                numberPickerLeft.setOnValueChangedListener((picker, oldVal, newVal) -> {
                    // Reads the labels at the current index, so special labels go through the same
                    // mapping back to numbers.
                    String valString = picker.getDisplayedValues()[numberPickerLeft.getValue()];
                    int value;
                    switch (valString){
                        case DeliveryDto.SIX_MONTHS_STRING:
                            value = DeliveryDto.SIX_MONTHS_INTEGER;
                            break;
                        case DeliveryDto.TWELVE_MONTHS_STRING:
                            value = DeliveryDto.TWELVE_MONTHS_INTEGER;
                            break;
                        default:
                            value = Integer.parseInt(valString);
                            break;
                    }

                    getPresenter().setChooseLeftPicker(picker.getValue());
                    getPresenter().setLeftPickerValue(value);
                });
        }
    }

    @Override
    public void showNoData() {
        // Stops the pull spinner and hides the pickers, button and progress, leaving only the
        // empty view.
        swipeRefreshLayout.setRefreshing(false);
        emptyLayout.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        txtNumberPickerLeftHeader.setVisibility(View.GONE);
        txtNumberPickerRightHeader.setVisibility(View.GONE);
        numberPickerLeft.setVisibility(View.GONE);
        numberPickerRight.setVisibility(View.GONE);
        btnChoosePicekr.setVisibility(View.GONE);
    }

    @Override
    public String getToolbarTitle() {
        // An unlisted type falls back to the financial results title.
        switch (getPresenter().getDatePickerType()){
            case FINANCIAL_RESULTS:
                return getResources().getString(R.string.nav_financial_results);
            case ANNUAL_REPORTS:
                return getResources().getString(R.string.nav_annual_reports);
            case DELIVERIES:
                return getResources().getString(R.string.nav_deliveries);
            default:
                return getResources().getString(R.string.nav_financial_results);
        }
    }

    @OnClick(R.id.btn_choose_picker)
    public void onChooseClick() {
        // For annual reports the button opens the URI the presenter picked with ACTION_VIEW, so
        // another app shows the document.
        if(getPresenter().getDatePickerType().equals(Constants.DatePickerType.ANNUAL_REPORTS)) {
            Uri annualReportUri = Uri.parse(getPresenter().getChooseAnnualReportUri());
            if(annualReportUri != null) {
                Intent pdfIntent = new Intent(Intent.ACTION_VIEW, annualReportUri);
                startActivity(pdfIntent);
            }
        } else {
            final Bundle bundle = new Bundle();
            bundle.putBoolean("company_report", true);

            // A null or empty list does nothing; one id loads that article through the presenter,
            // and more than one opens a category list.
            final ArrayList<String> artliclesIdList = getPresenter().getChooseArticles();

            if(artliclesIdList != null && !artliclesIdList.isEmpty()) {
                if (artliclesIdList.size()>1) {
                    // The presenter is asked again here, so the ids put in the bundle come from a
                    // second call rather than from the list checked above.
                    bundle.putStringArrayList("company_report_ids", getPresenter().getChooseArticles());
                    bundle.putString("screenName", "Extra company report");
                    ((MainActivity) getActivity()).replaceFragmentWithTag(ArticleCategoryFragment.class.getName(), bundle, false);
                } else
                    getPresenter().loadChoosedArticle(artliclesIdList.get(0));
            }
        }
    }

    @Override
    public void openArticle(IArticleDto article) {
        // Opens the detail screen by id, typed as a press release and titled with the article
        // title.
        final Bundle bundle = new Bundle();
        bundle.putLong("extra_article_id", article.getId());
        bundle.putString("article_type", "press_release");
        bundle.putString("screenName", article.getTitle());

        ((MainActivity) getActivity()).replaceFragmentWithTag(ArticleDetailFragment.class.getName(), bundle, false);
    }

    public void showEmpty(boolean show) {
        emptyLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void stopProgress() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadedFinish(boolean isSuccessfully) {
        // After a success pull-to-refresh is turned off, so there is no further reload; after a
        // failure the empty view shows and refreshing stays possible.
        showEmpty(!isSuccessfully);
        progressView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        if(isSuccessfully)
            swipeRefreshLayout.setEnabled(false);
    }
}
