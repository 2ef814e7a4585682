/*
 * Presents a list of press-release articles for one category, or a fixed set of company-report
 * articles, and feeds them to an ArticleAdapter. For the category list, each page of ids comes
 * from the API; ids already in the local database are read from there, and the rest are fetched in
 * full, stored and then read back. Two maps are shared by every loader: articles holds everything
 * shown so far, and newArticles holds the batch not yet handed to the adapter. onCreate must run
 * first, then onFragmentCreated with the arguments, before the view is taken. Each load ends in
 * showArticles and loadArticlesFinish, which update the view's empty, progress and refreshing
 * states.
 */
package com.garnotix.skodamediaservices.page.articleCategory;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.dao.CategoryDao;
import com.garnotix.skodamediaservices.domain.dto.CategoryDto;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.domain.dto.PressReleaseDto;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;
import com.garnotix.skodamediaservices.interactor.dto.PressReleasesResponse;
import com.garnotix.skodamediaservices.page.article.ArticleAdapter;
import com.garnotix.skodamediaservices.page.article.ArticlePagerAdapter;
import com.garnotix.skodamediaservices.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticleCategoryPresenter extends BasePresenter<IArticleCategoryView> implements ArticlePagerAdapter.OnItemClickListener {
    public static final String TAG = ArticleCategoryPresenter.class.getName();
    /**
     * Id of the restartable registered in onCreate that hides the progress indicator; it is
     * started only when a view is taken again after data has already loaded.
     */
    private static final int STOP_TOP_PROGRESS = 43;
    @Inject
    Application app;
    @Inject
    IApiInteractor iApiInteractor;
    @Inject
    ArticlesDao articlesDao;
    @Inject
    CategoryDao categoryDao;
    private Map<String, CategoryDto> categories;
    private ArticleAdapter adapter;
    /**
     * Every article loaded so far, keyed by article id as a string; its size drives the page
     * number in loadNextPageArticles.
     */
    private LinkedHashMap<String, IArticleDto> articles;
    /**
     * Batch waiting for the adapter; showArticles passes it to addArticles and then clears it, so
     * the adapter only ever receives each article once per batch.
     */
    private LinkedHashMap<String, IArticleDto> newArticles;
    /**
     * Null means no category filter; it is passed as-is to the API and DAO queries and also
     * decides how setCategoriesArticles picks a title.
     */
    private Long categoryId;
    private Map<String, String> articleCategoryNameMap;
    /**
     * Set once the API returns fewer ids than count, which stops loadNextPageArticles from asking
     * for more pages.
     */
    private boolean isLastItemShownAPI;
    /**
     * Set once a database page comes back short; it only matters on the offline path in the error
     * handler of downloadIdFromApi.
     */
    private boolean isLastItemShownDB;
    private boolean loadingData;
    private int page;
    private int count;
    private boolean companyReport;
    private List<String> reportIdList;
    private boolean dataLoaded;
    /**
     * True when the screen was opened for a single article id, in which case openArticle is told
     * false for its second argument.
     */
    private boolean oneCompanyArticle;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
        categories = categoryDao.getCategories();
        // Starts with empty maps; refreshData resets it the same way and each showArticles call
        // appends the pending batch.
        adapter = new ArticleAdapter(app, true, new LinkedHashMap<>(), new HashMap<>());
        articles = new LinkedHashMap<>();
        newArticles = new LinkedHashMap<>();
        articleCategoryNameMap = new HashMap<>();
        page = 1;
        // Page size used for both API and database paging.
        count = 20;
        restartableFirst(STOP_TOP_PROGRESS, () -> Observable.just(true),
                (view, aLong) -> view.showProgress(false),
                (view, throwable) -> throwable.printStackTrace()
        );
    }

    public void onFragmentCreated(Bundle arguments) {
        if (arguments != null) {
            // getLong returns 0 when the key is absent, so only a positive id replaces the current
            // categoryId.
            if (arguments.getLong("category_id") > 0) {
                categoryId = arguments.getLong("category_id");
            }

            companyReport = arguments.getBoolean("company_report");
            if (companyReport) {
                adapter.setShowCategory(true);
                // An explicit id list wins; a single extra_article_id is used only when no list
                // was passed, and it marks the screen as a one-article view.
                if (arguments.getStringArrayList("company_report_ids") != null) {
                    reportIdList = arguments.getStringArrayList("company_report_ids");
                } else if (arguments.containsKey("extra_article_id")) {
                    Long id = arguments.getLong("extra_article_id");
                    reportIdList = new ArrayList<>();
                    reportIdList.add(String.valueOf(id));
                    oneCompanyArticle = true;
                }
            }
        }
    }

    @Override
    protected void onTakeView(IArticleCategoryView iArticleCategoryView) {
        super.onTakeView(iArticleCategoryView);
        // dataLoaded makes the first attach load data; later attaches, such as after a
        // configuration change, only hide the progress indicator.
        if (!dataLoaded) {
            dataLoaded = true;
            if (companyReport && reportIdList != null) {
                loadReportArticlesFromDB(reportIdList);
                // Ids still absent from articles after the database read are the ones to request
                // from the API.
                List<String> missingIdList = getMissingFinnancialReportId(reportIdList);
                if (missingIdList != null && !missingIdList.isEmpty()) {
                    downloadReportArticlesFromApi(null, null, null, null, new JSONArray(ConvertUtils.convertStringListToLongList(missingIdList)));
                }

                // Shows the database results at once; the API reply, if any, adds its articles in
                // a later showArticles call.
                showArticles();
            } else {
                refreshData();
            }

        } else {
            start(STOP_TOP_PROGRESS);
        }
    }

    /**
     * Clears both maps, both end flags and the adapter before requesting page 1, so a refresh
     * never mixes in earlier results.
     */
    public void refreshData() {
        isLastItemShownAPI = false;
        isLastItemShownDB = false;
        articles.clear();
        newArticles.clear();
        page = 1;
        adapter.setArticles(new LinkedHashMap<>(), new HashMap<>());
        downloadIdFromApi(count, page);
    }

    /**
     * Asks the API for one page of ids sorted by date of publication; the reply is handled on the
     * main thread, where all the shared maps are changed.
     */
    private void downloadIdFromApi(Integer count, Integer page) {
        iApiInteractor.getPressReleasesRequest(true, null, ((App) app).getLanguage(), categoryId, count, page, null, "date_of_publication", null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pressReleasesResponse -> {
                            if (pressReleasesResponse != null && pressReleasesResponse.getArticles() != null) {
                                // The keys of the reply's article map are the ids of this page.
                                List<Long> listId = ConvertUtils.convertStringListToLongList(new ArrayList<>(pressReleasesResponse.getArticles().keySet()));
                                // This call also replaces newArticles with the database hits for
                                // these ids and adds them to articles.
                                List<Long> missedId = getListMissedId(listId);
                                if (!missedId.isEmpty()) {
                                    downloadArticlesFromApi(missedId);
                                } else {
                                    // When every id is already stored, the page is read again from
                                    // the database, putting those articles into both maps.
                                    isLastItemShownDB = false;
                                    loadArticlesFromDB(listId);
                                }
                                // A short page is taken as the last one: with count 20, a reply of
                                // 13 ids ends paging.
                                if (pressReleasesResponse.getArticles().size() < count) {
                                    isLastItemShownAPI = true;
                                }
                            }
                            // A reply without an article map still ends the load.
                            loadingData = false;
                            showArticles();
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            // On failure the app falls back to database paging with the same count
                            // and page, unless the database has already run out.
                            if (!isLastItemShownDB) {
                                loadPageArticlesFromDB(count, page);
                                showArticles();
                            }
                            loadingData = false;
                        }
                );
    }


    public void loadNextPageArticles() {
        if (!isCompanyReport()) {
            // Page is derived from what is already loaded: with 45 articles and count 20, 45 / 20
            // = 2, so page 3 is requested.
            page = articles.size() / count + 1;
            if (!isLastItemShownAPI) {
                loadingData = true;
                downloadIdFromApi(count, page);
            }
        }
    }

    /**
     * Here we loading page of list articles.
     *
     * @param count
     * @param page
     */
    private void loadPageArticlesFromDB(int count, int page) {
        // Unlike loadArticlesFromDB, this reads by page and category rather than by id.
        LinkedHashMap<String, IArticleDto> newArticles = articlesDao.getArticles(PressReleaseDto.class, count, page, categoryId);

        if (newArticles != null) {
            this.newArticles.putAll(newArticles);
            articles.putAll(newArticles);

            // A page shorter than count means the database has no further rows for this category.
            if (newArticles.size() < count) {
                isLastItemShownDB = true;
            }
        }
    }

    /**
     * Here we loading the given articles from DB and returning the ids that are not in DB yet.
     *
     * @param listArticlesId
     */
    private List<Long> getListMissedId(List<Long> listArticlesId) {
        // Returns the ids from listArticlesId that the database lacks; with input [5, 8, 9] and
        // stored 5 and 9, the result is [8].
        List<Long> articlesId = new ArrayList<>();
        newArticles = articlesDao.getArticles(PressReleaseDto.class, ConvertUtils.convertLongListToStringList(listArticlesId));

        if (newArticles != null) {
            for (Long id : listArticlesId) {
                if (!newArticles.containsKey(String.valueOf(id))) {
                    articlesId.add(id);
                }
            }
            articles.putAll(newArticles);
        }
        return articlesId;
    }

    private void downloadArticlesFromApi(List<Long> id) {
        JSONArray jsonArray = new JSONArray(id);
        // An empty id list is sent as a null array.
        if (id.isEmpty()) {
            jsonArray = null;
        }

        iApiInteractor.getPressReleasesRequest(true, null, ((App) app).getLanguage(), categoryId, null, null, null, "date_of_publication", jsonArray)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pressReleasesResponse -> {
                            // Fetched articles have their category data converted before saving;
                            // they are then read back from the database by id so they enter both
                            // maps in stored form.
                            if (pressReleasesResponse != null && pressReleasesResponse.getArticles() != null && !pressReleasesResponse.getArticles().isEmpty()) {
                                ConvertUtils.convertCategoriesFromJsonToString(pressReleasesResponse.getArticles());
                                articlesDao.updateArticles(pressReleasesResponse.getArticles());
                                loadArticlesFromDB(id);
                                showArticles();
                            }
                            // Runs whether or not the reply held articles, so the view's progress
                            // and refreshing states are updated either way.
                            loadArticlesFinish();
                            loadingData = false;
                        },
                        throwable -> throwable.printStackTrace()
                );

    }

    /**
     * Here we're loading list articles from DB.
     *
     * @param listArticlesId
     */
    private void loadArticlesFromDB(List<Long> listArticlesId) {
        LinkedHashMap<String, IArticleDto> newArticles = articlesDao.getArticles(PressReleaseDto.class, ConvertUtils.convertLongListToStringList(listArticlesId));

        if (newArticles != null) {
            this.newArticles.putAll(newArticles);
            articles.putAll(newArticles);
        }
    }

    /**
     * Here we loading all articles from DB by id
     *
     * @param articleIdList
     */
    private void loadReportArticlesFromDB(List<String> articleIdList) {
        // Replaces the pending batch with the stored financial results for these ids and adds them
        // to articles.
        newArticles = articlesDao.getFinancialResults(articleIdList);
        articles.putAll(newArticles);
    }

    /**
     * Here we loading list of articles from API and saving them into DB.
     *
     * @param count
     * @param page
     * @param categoryId
     * @param timestamp
     * @param idArray
     */
    private void downloadReportArticlesFromApi(Integer count, Integer page, Long categoryId, Long timestamp, JSONArray idArray){

        // Only the idArray argument is non-null in the one call made from onTakeView, so the
        // request is made by id.
        iApiInteractor.getPressReleasesRequest(true, null, ((App) app).getLanguage(), categoryId, count, page, timestamp, "date_of_publication", idArray)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pressReleasesResponse -> {
                            if (pressReleasesResponse != null && pressReleasesResponse.getArticles() != null && !pressReleasesResponse.getArticles().isEmpty()) {
                                ConvertUtils.convertCategoriesFromJsonToString(pressReleasesResponse.getArticles());
                                articlesDao.updateArticles(pressReleasesResponse.getArticles());

                                if (!pressReleasesResponse.getArticles().isEmpty()) {
                                    // The reply's articles go straight into the maps after saving,
                                    // without a database read-back.
                                    newArticles.putAll(pressReleasesResponse.getArticles());
                                    articles.putAll(newArticles);
                                    showArticles();
                                }
                            }
                            loadArticlesFinish();
                            loadingData = false;
                        },
                        throwable -> throwable.printStackTrace()
                );
    }

    public boolean isLoadingData() {
        return loadingData;
    }

    /**
     * Returns the ids not yet in articles, keeping their order; a null list gives an empty result.
     */
    private List<String> getMissingFinnancialReportId(List<String> listId) {
        List<String> results = new ArrayList<>();
        if(listId != null) {
            for(String id : listId) {
                if(!articles.containsKey(id)) {
                    results.add(id);
                }
            }
        }
        return results;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    /**
     * A new list of the current values, so callers cannot change the map through it.
     */
    public List<IArticleDto> getListArticles() {
        return new ArrayList<>(articles.values());
    }

    public ArticleAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onItemClick(final IArticleDto article) {
        // A fresh unique id for each click, so each click registers and starts its own one-shot
        // restartable.
        int uid = ((App) app).getUniqueID();
        restartableFirst(uid,
                () -> Observable.just(uid),
                (view, aLong) -> view.openArticle(article, !oneCompanyArticle),
                (view, throwable) -> throwable.printStackTrace()
        );
        start(uid);
    }

    /**
     * Takes the first id in a comma-separated string and returns that category's title, or null if
     * the string is empty, the id is unknown or the title is empty; for "12,7" the title of
     * category "12" is used.
     */
    private String getCategoryName(String categoriesString) {
        String result = null;

        if (!TextUtils.isEmpty(categoriesString) && categories != null) {
            List<String> articleCategories = Arrays.asList(categoriesString.trim().split(","));
            if (!articleCategories.isEmpty()) {
                String categoryId = articleCategories.get(0);
                if (!TextUtils.isEmpty(categoryId) && categories.get(categoryId) != null && !TextUtils.isEmpty(categories.get(categoryId).getTitle())) {
                    result = categories.get(categoryId).getTitle();
                }
            }
        }

        return result;
    }

    public String getCategoryName() {
        // Looks up the title of the current category, or returns null when no category is set or
        // no categories are loaded.
        return categoryId != null && categories != null && !categories.isEmpty() ? String.valueOf(categories.get(String.valueOf(categoryId)).getTitle()) : null;
    }

    private void setCategoriesArticles() {
        for (Map.Entry<String, IArticleDto> entry : articles.entrySet()) {
            // With a category filter every article gets that category's title; without one, the
            // first id in the article's own category string is used.
            String categoryName = getCategoryName(categoryId == null ? entry.getValue().getCategoriesString() : String.valueOf(categoryId));
            if (!TextUtils.isEmpty(categoryName)) {
                articleCategoryNameMap.put(entry.getKey(), categoryName);
            }
        }
    }

    private void showArticles() {
        if (articles != null && newArticles != null) {
            setCategoriesArticles();
            // Re-sorts the whole map through ConvertUtils.sortMapByValue with false as its second
            // argument; the adapter still receives only the pending batch.
            articles = ConvertUtils.sortMapByValue(articles, false);
            // The name map holds every article seen, not just this batch.
            adapter.addArticles(newArticles, articleCategoryNameMap);
            newArticles.clear();
            loadingData = false;
        }

        loadArticlesFinish();
    }

    private void loadArticlesFinish() {
        // Each call uses a new id, so every finish registers and starts its own update of the
        // empty, progress and refreshing states.
        int uid = ((App) app).getUniqueID();
        restartableFirst(uid,
                () -> Observable.just(true),
                (iArticleView, aBoolean) -> {
                    // The empty state follows the full articles map, not the last batch.
                    iArticleView.showEmpty(articles.isEmpty());
                    iArticleView.showProgress(false);
                    iArticleView.setRefreshing(false);
                },
                (iArticleView, throwable) -> throwable.printStackTrace()
        );
        start(uid);
    }

    public boolean isCompanyReport() {
        return companyReport;
    }
}
