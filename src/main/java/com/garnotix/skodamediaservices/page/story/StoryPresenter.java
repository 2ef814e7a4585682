/*
 * Drives a paged story list. It fetches stories from the API, stores them through ArticlesDao,
 * reads them back from the database and feeds each new batch into an ArticleAdapter. A refresh
 * first pulls stories filtered by the newest stored timestamp, then requests one page of story
 * ids. Ids already in the database are loaded from there, and only the missing ones are
 * downloaded. The articles map holds everything shown so far, while newArticles holds the batch
 * not yet given to the adapter. Network errors fall back to database pages, and two flags stop
 * paging once the API or the database returns a short page.
 */
package com.garnotix.skodamediaservices.page.story;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.dao.CategoryDao;
import com.garnotix.skodamediaservices.domain.dto.CategoryDto;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.domain.dto.StoryDto;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;
import com.garnotix.skodamediaservices.interactor.dto.CategoriesResponse;
import com.garnotix.skodamediaservices.interactor.dto.StoriesResponse;
import com.garnotix.skodamediaservices.page.article.ArticleAdapter;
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

public class StoryPresenter extends BasePresenter<IStoryView> {
    public static final String TAG = StoryPresenter.class.getName();
    @Inject
    Application app;
    @Inject
    IApiInteractor iApiInteractor;
    @Inject
    ArticlesDao articlesDao;
    @Inject
    CategoryDao categoryDao;

    /**
     * Keys for the two restartables registered in onCreate; start() with one of these re-runs its
     * view callback.
     */
    private static final int STOP_PROGRESS = 48;
    private static final int SHOW_EMPTY = 49;
    /**
     * Set by the first onTakeView so that later view attachments only stop the progress indicator
     * instead of reloading.
     */
    private boolean dataLoaded;
    private ArticleAdapter adapter;
    /**
     * Every story shown so far, keyed by story id as a string; used for the empty check, page
     * arithmetic and getListStories.
     */
    private LinkedHashMap<String, IArticleDto> articles;
    /**
     * Stories gathered since the last showArticles; only this batch is appended to the adapter,
     * and then it is cleared.
     */
    private LinkedHashMap<String, IArticleDto> newArticles;
    private Map<String, CategoryDto> categories;
    private String articlesLanguage;
    private Map<String, String> articleCategoryNameMap;
    /**
     * One-based page number sent to the API; count is the page size, 20.
     */
    private int page;
    private int count;
    private boolean loadingData;
    /**
     * Set when a page comes back shorter than count, so loadNextPageArticles stops asking the API,
     * or the error path stops reading the database.
     */
    private boolean isLastItemShownAPI = false;
    private boolean isLastItemShownDB = false;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
        // German falls back to English stories
        articlesLanguage = (((App) app).getLanguage().equals("de")) ? "en" : ((App) app).getLanguage();
        adapter = new ArticleAdapter(app, true, new LinkedHashMap<>(), new HashMap<>());
        articles = new LinkedHashMap<>();
        newArticles = new LinkedHashMap<>();
        articleCategoryNameMap = new HashMap<>();
        page = 1;
        count = 20;
        categories = categoryDao.getCategories();
        // Hides both the progress indicator and the pull-to-refresh indicator once a load step has
        // finished.
        restartableFirst(STOP_PROGRESS, () -> Observable.just(true),
                (iStoryView, aBoolean) -> {
                    iStoryView.showProgress(false);
                    iStoryView.setRefreshing(false);
                },
                (iStoryView, throwable) -> throwable.printStackTrace());

        restartableFirst(SHOW_EMPTY, () -> Observable.just(true),
                (iStoryView, aBoolean) -> {
                    // Evaluated each time SHOW_EMPTY is started, so it reflects articles at that
                    // moment.
                    iStoryView.showEmpty(articles.isEmpty());
                },
                (iStoryView, throwable) -> throwable.printStackTrace());
    }


    @Override
    protected void onTakeView(IStoryView iStoryView) {
        super.onTakeView(iStoryView);
        if (!dataLoaded) {
            dataLoaded = true;
            refreshData();
        } else {
            start(STOP_PROGRESS);
        }
    }

    /**
     * Resets paging state and both maps before loading again; categories are fetched in parallel
     * and used once showArticles re-reads them.
     */
    public void refreshData() {
        loadCategories();
        isLastItemShownAPI = false;
        isLastItemShownDB = false;
        articles.clear();
        newArticles.clear();
        page = 1;
        // Empties the adapter so the new first page is not appended after the old rows.
        adapter.setArticles(new LinkedHashMap<>(), new HashMap<>());
        downloadNewArticles();
    }

    private void downloadNewArticles() {
        Long lastTimestamp = articlesDao.getLastTimestamp(StoryDto.class);
        // With no stored stories there is nothing to bring up to date, so the id page is requested
        // straight away.
        if (lastTimestamp == null || lastTimestamp == 0) {
            downloadIdFromApi(count, page);
        } else {
            downloadArticlesFromApi(lastTimestamp);
        }
    }

    private void downloadArticlesFromApi(Long timestamp) {
        // Unpaged request filtered only by the stored timestamp; the results are written to the
        // database, not shown directly.
        iApiInteractor.getStoriesRequest(true, articlesLanguage, null, null, "date_of_publication", timestamp, null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storiesResponse -> {
                            if (storiesResponse != null && storiesResponse.getArticles() != null && !storiesResponse.getArticles().isEmpty()) {
                                ConvertUtils.convertCategoriesFromJsonToString(storiesResponse.getArticles());
                                articlesDao.updateArticles(storiesResponse.getArticles());
                                if (!storiesResponse.getArticles().isEmpty()) {
                                    articles.putAll(newArticles);
                                    showArticles();
                                }
                            }
                            // Runs whether or not the update returned anything, so the first page
                            // is always resolved through the id request.
                            downloadIdFromApi(count, page);
                        }
                        , throwable -> {
                            throwable.printStackTrace();
                            // On failure the id request is skipped and the current page is read
                            // from the database instead.
                            loadPageArticlesFromDB(count, page);
                            showArticles();
                        });
    }

    private void downloadIdFromApi(Integer count, Integer page) {
        iApiInteractor.getStoriesRequest(true, articlesLanguage, count, page, "date_of_publication", null, null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storiesResponse -> {
                            if (storiesResponse != null && storiesResponse.getArticles() != null) {
                                // The response keys are story ids; only the ids are used here, and
                                // the stories themselves come from the database or from a
                                // follow-up request.
                                List<Long> listId = ConvertUtils.convertStringListToLongList(new ArrayList<>(storiesResponse.getArticles().keySet()));
                                List<Long> missedId = getListMissedId(listId);
                                if (!missedId.isEmpty()) {
                                    // Cached stories were already added by getListMissedId; the
                                    // missing ones arrive later through this download.
                                    downloadArticlesFromApi(missedId);
                                } else {
                                    isLastItemShownDB = false;
                                    // Everything is cached, so the database is treated as having
                                    // more to offer again.
                                    loadArticlesFromDB(listId);
                                }
                                // For example, asking for 20 and receiving 13 means the API has no
                                // further pages.
                                if (storiesResponse.getArticles().size() < count) {
                                    isLastItemShownAPI = true;
                                }
                                loadingData = false;
                                // Shows the cached part of the page at once, without waiting for
                                // the missing-id download.
                                showArticles();
                            }
                        }
                        , throwable -> {
                            throwable.printStackTrace();
                            // Once a short database page was seen, further errors add nothing.
                            if (!isLastItemShownDB) {
                                loadPageArticlesFromDB(count, page);
                                showArticles();
                            }
                            loadingData = false;
                        });
    }

    private void loadPageArticlesFromDB(int count, int page) {
        LinkedHashMap<String, IArticleDto> newArticles = articlesDao.getArticles(StoryDto.class, count, page, null);
        if (newArticles != null) {
            this.newArticles.putAll(newArticles);
            articles.putAll(newArticles);
            // A short page, such as 7 of 20, marks the end of the stored stories.
            if (newArticles.size() < count) {
                isLastItemShownDB = true;
            }
        }
    }

    private List<Long> getListMissedId(List<Long> listArticlesId) {
        List<Long> articlesId = new ArrayList<>();
        // Replaces the newArticles field with the database result for these ids; if that is null,
        // showArticles skips its adapter update because of its null check.
        newArticles = articlesDao.getArticles(StoryDto.class, ConvertUtils.convertLongListToStringList(listArticlesId));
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
        // An empty id list becomes null, so the request carries no id filter.
        if (id.isEmpty()) {
            jsonArray = null;
        }
        iApiInteractor.getStoriesRequest(true, articlesLanguage, null, null, "date_of_publication", null, jsonArray)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storiesResponse -> {
                            if (storiesResponse != null && storiesResponse.getArticles() != null && !storiesResponse.getArticles().isEmpty()) {
                                ConvertUtils.convertCategoriesFromJsonToString(storiesResponse.getArticles());
                                articlesDao.updateArticles(storiesResponse.getArticles());
                                // Re-reads the just-stored stories so the batch added to the
                                // adapter comes from the database.
                                loadArticlesFromDB(id);
                                showArticles();
                            }
                            start(STOP_PROGRESS);
                            start(SHOW_EMPTY);
                            loadingData = false;
                        }
                        , throwable -> throwable.printStackTrace());
    }

    private void loadArticlesFromDB(List<Long> listArticlesId) {
        LinkedHashMap<String, IArticleDto> newArticles = articlesDao.getArticles(StoryDto.class, ConvertUtils.convertLongListToStringList(listArticlesId));
        if (newArticles != null) {
            this.newArticles.putAll(newArticles);
            articles.putAll(newArticles);
        }
    }

    private void loadCategories() {
        iApiInteractor.getCategoriesRequest(((App) app).getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(CategoriesResponse::getCategories)
                .subscribe(categories -> {
                            categoryDao.updateCategory(categories);
                            this.categories = categoryDao.getCategories();
                        }
                        , throwable -> throwable.printStackTrace());
    }

    private void showArticles() {
        // Re-read because loadCategories may have stored newer categories since onCreate.
        categories = categoryDao.getCategories();
        if (articles != null && newArticles != null) {
            // Rebuilds category names for all shown stories, not only the new batch; existing
            // entries are overwritten by key.
            setCategoriesArticles();
            articles = ConvertUtils.sortMapByValue(articles, false);
            adapter.addArticles(newArticles, articleCategoryNameMap);
            // Cleared after the hand-off so the next batch does not append these stories again.
            newArticles.clear();
            loadingData = false;
        }
        start(STOP_PROGRESS);
        start(SHOW_EMPTY);
    }

    public void loadNextPageArticles() {
        loadingData = true;
        // Derives the page from how many stories are held: 40 stories with count 20 give page 3,
        // and 45 also give page 3 because of integer division.
        page = articles.size() / count + 1;
        if (!isLastItemShownAPI) {
            downloadIdFromApi(count, page);
        }
    }

    private void setCategoriesArticles() {
        for (Map.Entry<String, IArticleDto> entry : articles.entrySet()) {
            String categoryName = getCategoryName(entry.getValue().getCategoriesString());
            if (!TextUtils.isEmpty(categoryName)) {
                articleCategoryNameMap.put(entry.getKey(), categoryName);
            }
        }
    }

    public boolean isLoadingData() {
        return loadingData;
    }

    public List<IArticleDto> getListStories() {
        // Returns a new list in the current map order, so callers cannot change articles through
        // it.
        return new ArrayList<>(articles.values());
    }

    public ArticleAdapter getAdapter() {
        return adapter;
    }

    private String getCategoryName(String categoriesString) {
        String result = null;
        if (categories != null && categoriesString != null) {
            // Only the first id is used: " 12,5 " trims to "12,5" and yields "12". An empty string
            // splits to one empty id, so the method returns null.
            List<String> storyCategories = Arrays.asList(categoriesString.trim().split(","));
            if (!storyCategories.isEmpty()) {
                String categoryId = storyCategories.get(0);
                if (!TextUtils.isEmpty(categoryId)) {
                    // A missing category or an empty title leaves the result null, and
                    // setCategoriesArticles then stores no name for that story.
                    if (categories.get(categoryId) != null && !TextUtils.isEmpty(categories.get(categoryId).getTitle())) {
                        result = categories.get(categoryId).getTitle();
                    }
                }
            }
        }
        return result;
    }
}
