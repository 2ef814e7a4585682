package com.garnotix.skodamediaservices.page.company;

import android.app.Application;
import android.os.Bundle;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.Constants;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.domain.dto.AnnualReportDto;
import com.garnotix.skodamediaservices.domain.dto.DeliveryDto;
import com.garnotix.skodamediaservices.domain.dto.FinancialReportDto;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.domain.dto.PressReleaseDto;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;
import com.garnotix.skodamediaservices.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DatePickerPresenter extends BasePresenter<IDatePickerView> {

    public static final String TAG = DatePickerPresenter.class.getName();

    private static final int RESTARTABLE_SHOW_DATA_ID = 1;
    private static final int RESTARTABLE_NO_DATA_ID = 2;
    private static final int SHOW_PROGRESS = 44;
    private static final int STOP_PROGRESS = 45;
    private static final int OPEN_ARTICLE = 46;

    private IArticleDto article;

    @Inject
    Application app;
    @Inject
    IApiInteractor iApiInteractor;
    @Inject
    ArticlesDao articlesDao;

    private boolean dataLoaded;

    /**
     * Special object containing mapping of years and quarters or years and month or year and it's partial address
     */
    private LinkedHashMap<String, List<String>> reportsDateMap;
    private List<AnnualReportDto> annualReportList;
    private List<FinancialReportDto> financialReportList;
    private List<DeliveryDto> deliveryList;
    private Constants.DatePickerType datePickerType;
    /**
     * This holds the picker value itself, for example a year or a quarter number, and not an
     * index. chooseLeftPicker and chooseRightPicker hold the indexes.
     */
    private int leftPickerValue; // current value of left picker
    private int rightPickerValue; // current value of right picker
    private int chooseLeftPicker;
    private int chooseRightPicker;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);

        deliveryList = new ArrayList<>();
        annualReportList = new ArrayList<>();
        financialReportList = new ArrayList<>();

        reportsDateMap = new LinkedHashMap<>();

        // Each UI action is a restartable that emits one value and is delivered once a view is
        // attached, so starting one while no view is present still reaches the view later.
        restartableFirst(OPEN_ARTICLE,
                () -> Observable.just(OPEN_ARTICLE),
                (view, integer) -> view.openArticle(article),
                (view, throwable) -> throwable.printStackTrace()
        );

        restartableFirst(SHOW_PROGRESS,
                () -> Observable.just(SHOW_PROGRESS),
                (view, integer) -> view.showProgress(),
                (view, throwable) -> throwable.printStackTrace()
        );

        restartableFirst(STOP_PROGRESS,
                () -> Observable.just(STOP_PROGRESS),
                (view, integer) -> view.stopProgress(),
                (view, throwable) -> throwable.printStackTrace()
        );

        // show date picker in gui with data
        restartableFirst(RESTARTABLE_SHOW_DATA_ID,
                () -> Observable.just(true),
                (view, aBoolean) -> {
                    view.showDatePicker(getDatePickerType(), reportsDateMap);
                    view.loadedFinish(true);
                },
                (view, throwable) -> throwable.printStackTrace()
        );
        restartableFirst(RESTARTABLE_NO_DATA_ID,
                () -> Observable.just(true),
                (view, aBoolean) -> {
                    view.showNoData();
                    view.loadedFinish(false);
                },
                (view, throwable) -> throwable.printStackTrace()
        );
    }


    @Override
    protected void onTakeView(IDatePickerView iDatePickerView) {
        super.onTakeView(iDatePickerView);
        // A view attach triggers the download until one succeeds. Later attaches, such as after a
        // configuration change, only replay the cached reportsDateMap once it holds data; while
        // the download is in flight the new view keeps its progress until the result arrives.
        if (!dataLoaded) {
            dataLoaded = true;
            loadDataFromApi();
        } else if (!reportsDateMap.isEmpty()) {
            showData();
        }
    }

    /**
     * Load data for datepicker from api
     */
    public void loadDataFromApi() {
        // datePickerType must be set through setDatePickerType before the first view is taken.
        // Otherwise the switch on a null enum throws NullPointerException.
        switch (datePickerType) {
            case FINANCIAL_RESULTS:
                loadFinancialResultsFromApi();
                break;
            case ANNUAL_REPORTS:
                loadAnnualReportsFromApi();
                break;
            case DELIVERIES:
                loadDeliveriesFromApi();
                break;
        }
    }

    /**
     * Download articles from api
     */

    private void downloadArticleFromApi(Long id) {
        List<Long> idList = new ArrayList<>();
        idList.add(id);
        JSONArray jsonArray = new JSONArray(idList);

        // idList always holds one element at this point, so jsonArray is never set to null here.
        if (idList.isEmpty()) {
            jsonArray = null;
        }
        iApiInteractor.getPressReleasesRequest(
                true,
                null,
                ((App) app).getLanguage(),
                null,
                null,
                null,
                null,
                null,
                jsonArray)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pressReleasesResponse -> {
                            // Any response stops the progress, and only a non-empty article list
                            // opens the first article. STOP_PROGRESS is started before
                            // OPEN_ARTICLE, so the progress indicator is hidden before the article
                            // view opens.
                            start(STOP_PROGRESS);
                            if (pressReleasesResponse != null && pressReleasesResponse.getArticles() != null && !pressReleasesResponse.getArticles().isEmpty()) {
                                ConvertUtils.convertCategoriesFromJsonToString(pressReleasesResponse.getArticles());
                                // The fetched articles are stored before opening, so the next
                                // selection of the same id is served by loadChoosedArticle from
                                // the database.
                                articlesDao.updateArticles(pressReleasesResponse.getArticles());
                                openArticle(pressReleasesResponse.getArticles().values().iterator().next());
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            // On an error the progress is stopped, but no article is opened.
                            start(STOP_PROGRESS);
                        });

    }

    /**
     * Show date picker in gui with data
     * If data are laoded, this method is invoked
     */
    public void showData() {
        start(RESTARTABLE_SHOW_DATA_ID);
    }

    private void loadFinancialResultsFromApi() {
        iApiInteractor.getFinancialReportRequest()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response.getPeriods())
                .subscribe(periodsMap -> {
                            setFinancialReports(periodsMap);
                            // Reverse order relies on the DTO's natural ordering. The sort has to
                            // run before setFinancialReportDates, because that method builds the
                            // year keys in list order.
                            Collections.sort(financialReportList, Collections.reverseOrder());
                            setFinancialReportDates(financialReportList);
                            start(RESTARTABLE_SHOW_DATA_ID);
                        },
                        throwable -> {
                            // Any failure, including a null response or a null periods map inside
                            // the callback, shows the no-data state instead of the picker, and the
                            // next view attach tries again.
                            dataLoaded = false;
                            start(RESTARTABLE_NO_DATA_ID);
                        });
    }

    private void loadDeliveriesFromApi() {
        iApiInteractor.getDeliveryRequest()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response.getPeriods())
                .subscribe(periodsMap -> {
                            setDeliveries(periodsMap);
                            // The deliveries must be sorted before setDeliveriesDates, for the
                            // same ordering reason as the financial reports.
                            Collections.sort(deliveryList, Collections.reverseOrder());
                            setDeliveriesDates(deliveryList);
                            start(RESTARTABLE_SHOW_DATA_ID);
                        },
                        throwable -> {
                            dataLoaded = false;
                            start(RESTARTABLE_NO_DATA_ID);
                        });
    }

    private void loadAnnualReportsFromApi() {
        iApiInteractor.getAnnualReportsRequest(((App) app).getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response.getFiles())
                .subscribe(filesMap -> {
                            setAnnualReports(filesMap);
                            // The annual reports must be sorted before setAnnualReportsDates. The
                            // sorted order is also what getChooseAnnualReportUri indexes into.
                            Collections.sort(annualReportList, Collections.reverseOrder());
                            setAnnualReportsDates(annualReportList);
                            start(RESTARTABLE_SHOW_DATA_ID);
                        },
                        throwable -> {
                            dataLoaded = false;
                            start(RESTARTABLE_NO_DATA_ID);
                        });
    }


    /**
     * Set list of date (years and month or quarter) in reportsDateMap for financial report
     * Using this data for set date in date picker
     *
     * @param periodsList periods for financial report
     */
    public void setFinancialReportDates(List<FinancialReportDto> periodsList) {
        if (periodsList != null && !periodsList.isEmpty()) {
            for (FinancialReportDto financialReport : periodsList) {
                // Keys are years as strings, and LinkedHashMap keeps first-insertion order.
                // Because the list was reverse-sorted before this call, the years appear newest
                // first in the picker. Quarters are appended in list order.
                if (!reportsDateMap.containsKey(String.valueOf(financialReport.getYear()))) {
                    reportsDateMap.put(String.valueOf(financialReport.getYear()), new ArrayList<>());
                }
                reportsDateMap.get(String.valueOf(financialReport.getYear()))
                        .add(String.valueOf(financialReport.getQuarter()));
            }
        }
    }

    /**
     * Set list of date (years and month or quarter) in reportsDateMap for develiries
     * Using this data for set date in date picker
     *
     * @param periodsList periods for develiries
     */
    private void setDeliveriesDates(List<DeliveryDto> periodsList) {
        if (periodsList != null && !periodsList.isEmpty()) {
            for (DeliveryDto delivery : periodsList) {
                // The same rule as for financial reports: the first delivery seen for a year
                // creates its key, so the map's year order follows the reverse-sorted
                // deliveryList.
                if (!reportsDateMap.containsKey(String.valueOf(delivery.getYear()))) {
                    reportsDateMap.put(String.valueOf(delivery.getYear()), new ArrayList<>());
                }
                reportsDateMap.get(String.valueOf(delivery.getYear()))
                        .add(String.valueOf(delivery.getMonth()));
            }
        }
    }

    /**
     * Set years and report urls in reportsDateMap for annual report
     * Using this data for set date in date picker
     *
     * @param reportList list of year and report for annual report
     */
    private void setAnnualReportsDates(List<AnnualReportDto> reportList) {
        if (reportList != null && !reportList.isEmpty()) {
            for (AnnualReportDto annualReport : reportList) {
                List<String> list = new ArrayList<>();
                list.add(annualReport.getUrl());
                // put replaces any earlier entry for the same year, so if two reports share a
                // year, only the last one in the list keeps its URL.
                reportsDateMap.put(String.valueOf(annualReport.getYear()), list);
            }
        }
    }

    /**
     * Save list of financial reports converted from map
     *
     * @param periodsMap map of financial reports
     */
    public void setFinancialReports(Map<String, FinancialReportDto> periodsMap) {
        // A null or empty map leaves the previous list in place, which is the empty list created
        // in onCreate on the first load.
        if (periodsMap != null && !periodsMap.isEmpty()) {
            financialReportList = new ArrayList<>(periodsMap.values());
        }
    }

    /**
     * Save list of deliveries converted from map
     *
     * @param periodsMap map of deliveries
     */
    public void setDeliveries(Map<String, DeliveryDto> periodsMap) {
        // A null or empty map keeps the existing deliveryList, so the picker then finds no months.
        if (periodsMap != null && !periodsMap.isEmpty()) {
            deliveryList = new ArrayList<>(periodsMap.values());
        }
    }

    /**
     * Save list of annual reports converted from map
     *
     * @param filesMap map of annual reports
     */
    public void setAnnualReports(Map<String, AnnualReportDto> filesMap) {
        // A null or empty map keeps the existing annualReportList, and in that case
        // getChooseAnnualReportUri has nothing to index.
        if (filesMap != null && !filesMap.isEmpty()) {
            annualReportList = new ArrayList<>(filesMap.values());
        }
    }

    /**
     * @param datePickerType type of data picker (financial, reports..)
     */
    public void setDatePickerType(Constants.DatePickerType datePickerType) {
        this.datePickerType = datePickerType;
    }

    public void openArticle(IArticleDto article) {
        // A null article is ignored. Otherwise the article is kept in a field so the OPEN_ARTICLE
        // restartable can deliver it to whichever view is attached.
        if (article != null) {
            this.article = article;
            start(OPEN_ARTICLE);
        }
    }


    /**
     * Returns value for picker - type of report
     *
     * @return value for picker - type of report
     */
    public Constants.DatePickerType getDatePickerType() {
        return datePickerType;
    }


    /**
     * Returns current value of left picker
     *
     * @return current value of left picker
     */
    public int getLeftPickerValue() {
        return leftPickerValue;
    }

    /**
     * Sets current value of left picker
     *
     * @param leftPickerValue current value of left picker
     */
    public void setLeftPickerValue(int leftPickerValue) {
        this.leftPickerValue = leftPickerValue;
    }

    /**
     * Returns current value of right picker
     *
     * @return current value of right picker
     */
    public int getRightPickerValue() {
        return rightPickerValue;
    }

    /**
     * Sets current value of right picker
     *
     * @param rightPickerValue current value of right picker
     */
    public void setRightPickerValue(int rightPickerValue) {
        this.rightPickerValue = rightPickerValue;
    }


    /**
     * Returns the left value for the picker depending on the type of report
     *
     * @param rightPickerValue - current value
     * @return content of left picker
     */
    public List<String> getLeftPickerData(String rightPickerValue) {

        List<String> leftPickerData = null;

        // Only FINANCIAL_RESULTS and DELIVERIES have a left picker. For ANNUAL_REPORTS this
        // returns null.
        switch (datePickerType) {
            case FINANCIAL_RESULTS:
                leftPickerData = getQuarterOfYear(rightPickerValue);
                break;
            case DELIVERIES:
                leftPickerData = getMonthOfYear(rightPickerValue);
                break;
        }
        return leftPickerData;
    }

    /**
     * Returns left picker title depends on the report type
     *
     * @return title for the left picker
     */
    public String getLeftTitle() {
        String pickerTitle = null;

        // The title is null for ANNUAL_REPORTS, which has no left picker.
        switch (datePickerType) {
            case FINANCIAL_RESULTS:
                pickerTitle = app.getResources().getString(R.string.quarter);
                break;
            case DELIVERIES:
                pickerTitle = app.getResources().getString(R.string.month);

                break;
        }

        return pickerTitle;
    }

    public List<String> getQuarterOfYear(String rightPickerValue) {
        List<String> quarter = new ArrayList<>();
        if (financialReportList != null) {
            for (FinancialReportDto financialReport : financialReportList) {
                // Compares the year as a string, so rightPickerValue must be the same decimal form
                // as String.valueOf(year), for example "2019". The quarters come back in
                // financialReportList order.
                if (String.valueOf(financialReport.getYear()).equals(rightPickerValue)) {
                    quarter.add(String.valueOf(financialReport.getQuarter()));
                }
            }
        }
        return quarter;
    }

    public List<String> getMonthOfYear(String rightPickerValue) {
        List<String> months = new ArrayList<>();
        if (deliveryList != null) {
            for (DeliveryDto deliveryDto : deliveryList) {
                // Matches the year as a string, as getQuarterOfYear does, and returns the months
                // in deliveryList order.
                if (String.valueOf(deliveryDto.getYear()).equals(rightPickerValue)) {
                    months.add(String.valueOf(deliveryDto.getMonth()));
                }
            }
        }
        return months;
    }

    /**
     * Returns chosen left picker index
     *
     * @return chosen left picker index
     */
    public int getChooseLeftPicker() {
        return chooseLeftPicker;
    }

    /**
     * Set current left picker index
     *
     * @param chooseLeftPicker current left picker index
     */
    public void setChooseLeftPicker(int chooseLeftPicker) {
        this.chooseLeftPicker = chooseLeftPicker;
    }

    /**
     * Returns current right picker index
     *
     * @return current right picker index
     */
    public int getChooseRightPicker() {
        return chooseRightPicker;
    }

    /**
     * Set current right picker index
     *
     * @param chooseRightPicker current right picker index
     */
    public void setChooseRightPicker(int chooseRightPicker) {
        this.chooseRightPicker = chooseRightPicker;
    }

    /**
     * Returns list of articles
     *
     * @return list of article id
     */
    public ArrayList<String> getChooseArticles() {
        ArrayList<String> results = new ArrayList<String>();
        List<Long> articleIds;

        switch (datePickerType) {
            case FINANCIAL_RESULTS:
                for (FinancialReportDto financialReport : financialReportList) {
                    // Matches on the stored picker values, where right is the year and left is the
                    // quarter. For example, right=2019 and left=3 collects the ids from the 2019
                    // Q3 report. ANNUAL_REPORTS returns an empty list.
                    if (financialReport.getYear() == getRightPickerValue() && financialReport.getQuarter() == getLeftPickerValue()) {
                        articleIds = financialReport.getArticles();
                        for (Long articleId : articleIds) {
                            results.add(String.valueOf(articleId));
                        }
                    }
                }
                break;
            case DELIVERIES:
                for (DeliveryDto delivery : deliveryList) {
                    // Here the right value is the year and the left value is the month. A delivery
                    // whose getArticles is null would throw NullPointerException in the loop
                    // below.
                    if (delivery.getYear() == getRightPickerValue() && delivery.getMonth() == getLeftPickerValue()) {
                        articleIds = delivery.getArticles();
                        for (Long articleId : articleIds) {
                            results.add(String.valueOf(articleId));
                        }
                    }
                }
                break;

        }

        return results;
    }

    /**
     * Returns URI of file with annual report for currently choosed year
     *
     * @return uri of annual report for chosen year
     */
    public String getChooseAnnualReportUri() {
        String chosenUri = null;

        // Indexes annualReportList by the right picker's index, so the right picker's entries must
        // be in the same order as this list. Both come from the same reverse-sorted list, and each
        // year is one key in reportsDateMap. An index past the end throws
        // IndexOutOfBoundsException.
        int rok = annualReportList.get(getChooseRightPicker()).getYear();
        List<String> list = reportsDateMap.get(String.valueOf(rok));

        if ((list != null) && (!list.isEmpty())) {
            chosenUri = list.get(0);
        }
        return chosenUri;
    }

    /**
     * Load choosed article from db or api
     *
     * @param idArticle id of choosed article
     */

    public void loadChoosedArticle(String idArticle) {
        // The database is tried first. Only an id it does not have causes a network fetch, which
        // is shown with a progress indicator.
        if (articlesDao.getArticle(PressReleaseDto.class, idArticle) != null) {
            openArticle(articlesDao.getArticle(PressReleaseDto.class, idArticle));

        } else {
            start(SHOW_PROGRESS);
            // idArticle must be a decimal number, because Long.valueOf throws
            // NumberFormatException otherwise.
            downloadArticleFromApi(Long.valueOf(idArticle));
        }
    }
}
