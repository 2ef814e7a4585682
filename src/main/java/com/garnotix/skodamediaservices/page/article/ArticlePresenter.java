/*
 * Loads the featured carousel and paged press releases for one feed, optionally limited to one
 * category. Every server result is stored through ArticlesDao and read back from it, and when a
 * request fails the presenter falls back to stored rows. It tracks all shown articles and those
 * not yet sent. Each view update goes through deliver, so it waits for an attached view. The first
 * onTakeView starts loading and later ones replay what is held into the new view.
 */
package com.garnotix.skodamediaservices.page.article;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.dao.CategoryDao;
import com.garnotix.skodamediaservices.domain.dto.CategoryDto;
import com.garnotix.skodamediaservices.domain.dto.FeaturedArticleDto;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.domain.dto.PressReleaseDto;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;
import com.garnotix.skodamediaservices.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Home feed: the featured carousel and the press releases, page by page, from the server, or from
 * the database when the server can't be reached. The fragment builds a new list adapter with
 * every view, so the presenter pushes the articles to it.
 */
public class ArticlePresenter extends BasePresenter<IArticleView> implements ArticlePagerAdapter.OnItemClickListener {

    public static final String TAG = ArticlePresenter.class.getName();

    @Inject
    Application app;

    @Inject
    IApiInteractor iApiInteractor;

    @Inject
    ArticlesDao articlesDao;

    @Inject
    CategoryDao categoryDao;

    /**
     * Reloaded from the database on every showArticles, so category names follow the latest stored
     * categories.
     */
    private Map<String, CategoryDto> categories;
    private ArticlePagerAdapter featuredAdapter;
    private List<IArticleDto> featuredArticles;
    /**
     * Every article shown since the last refresh, in arrival order and keyed by id string; its
     * size drives the next page number.
     */
    private LinkedHashMap<String, IArticleDto> articles;
    /**
     * Articles added since the last showArticles; emptied after each delivery so the view only
     * receives appended rows.
     */
    private LinkedHashMap<String, IArticleDto> newArticles;
    /**
     * Article id to the category name shown on its row; kept across pages so a rebuilt view gets
     * every name again.
     */
    private Map<String, String> articleCategoryNameMap;
    private Long categoryId;
    /**
     * Set once the server returns a page shorter than count; stops further paging.
     */
    private boolean isLastItemShownAPI;
    /**
     * Set once a page read from the database is shorter than count, so offline paging stops
     * rereading.
     */
    private boolean isLastItemShownDB;
    private boolean loadingData;
    private boolean dataLoaded;
    /**
     * Page size for both server and database pages.
     */
    private int count;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);

        // The carousel adapter belongs to the presenter, so it keeps its articles when the
        // fragment's view is rebuilt.
        featuredAdapter = new ArticlePagerAdapter(app, new LinkedHashMap<>(), this);
        featuredArticles = new ArrayList<>();
        articles = new LinkedHashMap<>();
        newArticles = new LinkedHashMap<>();
        articleCategoryNameMap = new HashMap<>();
        count = 20;
    }

    public void onFragmentCreated(Bundle arguments) {
        // getLong gives 0 for a missing key, so only a positive id sets the filter. Otherwise
        // categoryId stays null, meaning all categories.
        if (arguments != null && arguments.getLong("category_id") > 0) {
            categoryId = arguments.getLong("category_id");
        }
    }

    @Override
    protected void onTakeView(IArticleView view) {
        super.onTakeView(view);
        // dataLoaded makes the first attached view trigger loading; later views, after a rotation
        // for instance, reuse what is already held.
        if (!dataLoaded) {
            dataLoaded = true;
            refreshData();
        } else {
            // A new view has an empty list, so everything held is shown again.
            view.clearAdapter();
            view.setArticles(new LinkedHashMap<>(articles), new HashMap<>(articleCategoryNameMap));
            view.refreshFeaturedViewPager();
            view.showProgress(false);
            view.showEmpty(articles.isEmpty());
            view.showProgressTop(false);
            view.showEmptyTop(featuredArticles.isEmpty());
        }
    }

    public void refreshData() {
        // Resets both end flags and empties the lists before loading, so page 1 is not merged with
        // the previous results.
        isLastItemShownAPI = false;
        isLastItemShownDB = false;
        articles.clear();
        newArticles.clear();
        deliver(IArticleView::clearAdapter);
        loadFeatured();
        downloadPage(1);
    }

    public void loadNextPageArticles() {
        if (!isLastItemShownAPI) {
            // The next page is derived from what is shown. With count 20, 40 articles ask for page
            // 3, and 45 do too because of integer division; the overlap is skipped by addArticles.
            downloadPage(articles.size() / count + 1);
        }
    }

    public boolean isLoadingData() {
        return loadingData;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public ArticlePagerAdapter getFeaturedAdapter() {
        return featuredAdapter;
    }

    @Override
    public void onItemClick(IArticleDto article) {
        deliver(view -> view.openArticle(article));
    }

    /**
     * The featured articles are stored, because the detail page reads them from the database.
     */
    private void loadFeatured() {
        iApiInteractor.getFeaturedRequest(true, ((App) app).getLanguage(), null, null, null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(featuredResponse -> {
                            LinkedHashMap<String, IArticleDto> featured = new LinkedHashMap<>();
                            if (featuredResponse != null && featuredResponse.getArticles() != null) {
                                // Converts the categories before storing, so the stored rows carry
                                // the converted form.
                                ConvertUtils.convertCategoriesFromJsonToString(featuredResponse.getArticles());
                                articlesDao.updateArticles(featuredResponse.getArticles());
                                // Reads the rows back from the database, in response order, so the
                                // carousel shows stored rows with their preserved local state.
                                featured = articlesDao.getArticles(FeaturedArticleDto.class,
                                        new ArrayList<>(featuredResponse.getArticles().keySet()));
                            }
                            showFeatured(featured);
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            // Offline, every stored featured article is shown as a single page:
                            // count Integer.MAX_VALUE with page 1 starts at index 0 and takes all
                            // rows.
                            showFeatured(articlesDao.getArticles(FeaturedArticleDto.class, Integer.MAX_VALUE, 1, null));
                        });
    }

    private void showFeatured(Map<String, IArticleDto> featured) {
        featuredArticles = new ArrayList<>(featured.values());
        // Re-sorts by the articles' natural order, replacing the order of the response or the
        // database.
        Collections.sort(featuredArticles);
        featuredAdapter.setArticles(featuredArticles);
        // Taken now because the delivered action may run later, when a view attaches.
        boolean empty = featuredArticles.isEmpty();
        deliver(view -> {
            view.refreshFeaturedViewPager();
            view.showProgressTop(false);
            view.showEmptyTop(empty);
        });
    }

    /**
     * One page (from 1) of press releases, newest first; a page shorter than count is the last.
     */
    private void downloadPage(int page) {
        loadingData = true;
        // Asks for one page of count releases for the current language and category, sorted by
        // date of publication.
        iApiInteractor.getPressReleasesRequest(true, null, ((App) app).getLanguage(), categoryId, count, page, null, "date_of_publication", null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pressReleasesResponse -> {
                            if (pressReleasesResponse != null && pressReleasesResponse.getArticles() != null) {
                                Map<String, PressReleaseDto> pageArticles = pressReleasesResponse.getArticles();
                                ConvertUtils.convertCategoriesFromJsonToString(pageArticles);
                                articlesDao.updateArticles(pageArticles);
                                addArticles(articlesDao.getArticles(PressReleaseDto.class, new ArrayList<>(pageArticles.keySet())));
                                // A short page ends paging. With count 20, a page of 13 sets the
                                // flag and loadNextPageArticles stops asking.
                                isLastItemShownAPI = pageArticles.size() < count;
                            }
                            // Runs even when the response is null or has no articles, so progress
                            // ends and loadingData is cleared.
                            showArticles();
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            // On failure the same page is read from the database unless a short
                            // stored page was already seen. isLastItemShownAPI stays false, so
                            // later scrolls still try the server.
                            if (!isLastItemShownDB) {
                                // The database page is filtered by the same category and ordered
                                // newest first, like the server page.
                                LinkedHashMap<String, IArticleDto> stored = articlesDao.getArticles(PressReleaseDto.class, count, page, categoryId);
                                isLastItemShownDB = stored.size() < count;
                                addArticles(stored);
                            }
                            showArticles();
                        });
    }

    private void addArticles(Map<String, IArticleDto> batch) {
        for (Map.Entry<String, IArticleDto> entry : batch.entrySet()) {
            // Ids already shown are skipped, so overlapping pages or a server page after a
            // database page add no duplicate rows.
            if (!articles.containsKey(entry.getKey())) {
                articles.put(entry.getKey(), entry.getValue());
                newArticles.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Sends the articles that arrived since the last call, with their category names.
     */
    private void showArticles() {
        categories = categoryDao.getCategories();
        for (Map.Entry<String, IArticleDto> entry : newArticles.entrySet()) {
            // With a category filter every row is labelled with that category; otherwise with the
            // first category in the article's own list.
            String categoryName = getCategoryName(categoryId == null
                    ? entry.getValue().getCategoriesString() : String.valueOf(categoryId));
            if (!TextUtils.isEmpty(categoryName)) {
                articleCategoryNameMap.put(entry.getKey(), categoryName);
            }
        }
        // Copies are taken and newArticles cleared before delivery, because the action may run
        // after later pages have changed the live maps.
        LinkedHashMap<String, IArticleDto> batch = new LinkedHashMap<>(newArticles);
        Map<String, String> names = new HashMap<>(articleCategoryNameMap);
        boolean empty = articles.isEmpty();
        newArticles.clear();
        loadingData = false;
        deliver(view -> {
            view.setArticles(batch, names);
            view.showProgress(false);
            view.showEmpty(empty);
            view.setRefreshing(false);
        });
    }

    /**
     * The title of the first category of a "12,7," list.
     */
    private String getCategoryName(String categoriesString) {
        if (TextUtils.isEmpty(categoriesString)) {
            return null;
        }
        // For "12,7," splitting on commas gives "12" as the first entry, which is looked up in the
        // map keyed by id string. An unknown id gives null and the row gets no name.
        CategoryDto category = categories.get(categoriesString.trim().split(",")[0]);
        return category == null ? null : category.getTitle();
    }

    /**
     * Runs the action on the view now, or when one is attached, under a fresh restartable id.
     */
    private void deliver(Action1<IArticleView> action) {
        // Every call takes a new id from the App counter, so queued actions never replace one
        // another.
        int uid = ((App) app).getUniqueID();
        // restartableFirst emits once and runs the action on the attached view, or waits until one
        // attaches. start then begins it at once.
        restartableFirst(uid,
                () -> Observable.just(true),
                (view, ok) -> action.call(view),
                (view, throwable) -> throwable.printStackTrace());
        start(uid);
    }
}
