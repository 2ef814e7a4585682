/*
 * Presenter for an article detail screen: it reads the article and its category name from the
 * local DAOs, asks the API for the article's related content ids, and fills a
 * RelatedContentAdapter with those related articles, downloading and storing any that are not yet
 * in the database. onFragmentCreated must run before the view is attached, because onTakeView uses
 * the article id, type and endpoint it sets. View updates go through restartables registered in
 * onCreate or loadArticlesFinish and started by id, so each view action runs with the field values
 * current when it fires. The presenter also builds the HTML page for an article body, wrapping it
 * with stored CSS, a scroll script and, on request, quiz assets after cutting an embedded JSON
 * block out of the body.
 */
package com.garnotix.skodamediaservices.page.articleDetail;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.adapter.RelatedContentAdapter;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.dao.CategoryDao;
import com.garnotix.skodamediaservices.domain.dto.CategoryDto;
import com.garnotix.skodamediaservices.domain.dto.FeaturedArticleDto;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.domain.dto.PressReleaseDto;
import com.garnotix.skodamediaservices.domain.dto.RelatedContentDto;
import com.garnotix.skodamediaservices.domain.dto.StoryDto;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;
import com.garnotix.skodamediaservices.service.ReadLaterService;
import com.garnotix.skodamediaservices.util.ConvertUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONArray;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticleDetailPresenter extends BasePresenter<IArticleDetailView> {

    public static final String TAG = ArticleDetailPresenter.class.getName();

    /**
     * Ids of the three restartables registered in onCreate. Each names one view action that runs
     * when started with start(id).
     */
    private static final int SHOW_ARTICLE = 44;
    private static final int SHOW_EMPTY = 45;
    private static final int SHOW_RELATED_CONTENT_LAYOUT = 46;

    @Inject
    Application app;

    @Inject
    IApiInteractor iApiInteractor;
    @Inject
    ArticlesDao articlesDao;
    @Inject
    CategoryDao categoryDao;

    /**
     * idArticle, endpoint and typeOfArticle come from the fragment arguments. endpoint stays null
     * for an unknown article type, and onTakeView then skips the related content download.
     */
    private Long idArticle;
    private String endpoint;
    private Class typeOfArticle;
    private String categoryId;
    private String categoryName;

    /**
     * Categories keyed by id string, reloaded from the DAO on every reshowData call.
     */
    private Map<String, CategoryDto> categories;

    private RelatedContentAdapter relatedContentAdapter;


    /**
     * Related entries in the order the API returned them. showArticles follows this order, and it
     * stays null until the first response, so showArticles leaves the adapter untouched before
     * then.
     */
    private List<RelatedContentDto> relatedContentList;

    /**
     * Related ids are kept as strings because the DAO lookups and the map keys below use strings.
     */
    private List<String> relatedPressReleasesIdList;
    private List<String> relatedStoriesIdList;

    /**
     * Stored articles keyed by id string. loadAvailableArticlesFromDB replaces both maps whole,
     * for both types at once.
     */
    private Map<String, IArticleDto> relatedPressReleasesMap;
    private Map<String, IArticleDto> relatedStoriesMap;

    /**
     * List shown by the adapter and checked by the empty state. It is cleared and refilled in
     * place, never reassigned.
     */
    private List<IArticleDto> relatedContentArticlesList;

    private IArticleDto article;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection must come before the adapter is built, since the adapter receives the injected
        // app.
        App.getAppComponent().inject(this);

        relatedContentAdapter = new RelatedContentAdapter(app, new ArrayList<IArticleDto>());

        relatedPressReleasesMap = new HashMap<>();
        relatedStoriesMap = new HashMap<>();

        relatedPressReleasesIdList = new ArrayList<>();
        relatedStoriesIdList = new ArrayList<>();
        relatedContentArticlesList = new ArrayList<>();

        // Each restartable emits a single true, so starting it runs its view action once, reading
        // fields such as article at that moment.
        restartableFirst(SHOW_RELATED_CONTENT_LAYOUT,
                () -> Observable.just(true),
                (articleDetailView, aBoolean) -> articleDetailView.showRelatedContentLayout(isDEStories()),
                (articleDetailView, throwable) -> throwable.printStackTrace()
        );

        restartableFirst(SHOW_ARTICLE,
                () -> Observable.just(true),
                (articleDetailView, aBoolean) -> articleDetailView.showDetail(article),
                (articleDetailView, throwable) -> throwable.printStackTrace()
        );

        restartableFirst(SHOW_EMPTY,
                () -> Observable.just(true),
                (articleDetailView, aBoolean) -> {
                    // The empty state shows when no related article was resolved, and the progress
                    // indicator is hidden in either case.
                    articleDetailView.showEmpty(relatedContentArticlesList.isEmpty());
                    articleDetailView.showProgress(false);
                },
                (articleDetailView, throwable) -> throwable.printStackTrace()
        );
    }

    public void onFragmentCreated(Bundle args) {
        // An unknown or missing article_type leaves typeOfArticle and endpoint at their previous
        // values, which are null on the first call. Featured articles use the press_releases
        // endpoint but their own DTO class for database lookups.
        idArticle = args.getLong("extra_article_id");
        String articleType = args.getString("article_type");
        if(articleType != null) {
            switch (articleType) {
                case "press_release": {
                    typeOfArticle = PressReleaseDto.class;
                    endpoint = "press_releases";
                } break;
                case "type_featured": {
                    typeOfArticle = FeaturedArticleDto.class;
                    endpoint = "press_releases";
                } break;
                case "story": {
                    typeOfArticle = StoryDto.class;
                    endpoint = "stories";
                } break;
            }
        }
        // A missing category_id keeps any earlier categoryId rather than clearing it.
        if(args.getString("category_id") != null) {
            categoryId = args.getString("category_id");
        }
    }

    @Override
    protected void onTakeView(IArticleDetailView articleDetailView) {
        super.onTakeView(articleDetailView);
        // Related content is fetched only when the article type was recognised in
        // onFragmentCreated and the view is not the German story variant. isDEStories reads
        // article, so reshowData loads it first.
        reshowData();
        if (endpoint != null && !isDEStories()) {
            downloadRelatedContentIdFromApi(endpoint, idArticle);
        }
        start(SHOW_RELATED_CONTENT_LAYOUT);
    }

    /**
     * Reloads categories and the article from the database on every call. The category name
     * prefers the given categoryId when the map knows it; otherwise it takes the first id in the
     * article's category string. Example: categoryId "7" not in the map and a category string of
     * "3,5" gives the title of category "3". When the article is not stored, nothing is shown and
     * categoryName keeps its old value.
     */
    public void reshowData() {
        categories = categoryDao.getCategories();
        article = articlesDao.getArticle(typeOfArticle, idArticle, null);
        if(article != null) {
            if(categoryId != null && categories.get(categoryId) != null) {
                categoryName = categories.get(categoryId).getTitle();
            } else {
                categoryName = getCategoryNameById(article.getCategoriesString());
            }
            start(SHOW_ARTICLE);
        }
    }

    private void downloadRelatedContentIdFromApi(final String endpoint, final Long internalId) {
        // The request runs on a new thread and its result is handled on the main thread, where the
        // DAO calls and view updates below take place.
        iApiInteractor.getArticleRelatedContentRequest(endpoint, internalId, ((App)app).getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(articleRelatedContentResponse -> {
                    if(articleRelatedContentResponse != null) {
                        // Kept so showArticles can order the resolved articles as the API listed
                        // them.
                        relatedContentList = articleRelatedContentResponse.getArticles();
                        // The id lists are refilled from this response, so a second attach of
                        // the view does not add the same ids again.
                        splitArticlesId(articleRelatedContentResponse.getArticles());
                        downloadRelatedContent();
                    } else {
                        start(SHOW_EMPTY);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // An error, like a null response, leaves the empty state visible and the
                    // progress hidden.
                    start(SHOW_EMPTY);
                });
    }

    /**
     * Press releases and stories load independently, and each path can call showArticles more than
     * once, so the adapter may be refreshed several times for one response.
     */
    private void downloadRelatedContent() {
        // Nothing to load still ends the progress, with the empty state.
        if(relatedPressReleasesIdList.isEmpty() && relatedStoriesIdList.isEmpty()) {
            showArticles();
        }
        if(!relatedPressReleasesIdList.isEmpty()) {
            loadArticles(PressReleaseDto.class, relatedPressReleasesIdList);
        }
        if(!relatedStoriesIdList.isEmpty()) {
            loadArticles(StoryDto.class, relatedStoriesIdList);
        }
    }

    /**
     * Both maps are reloaded, not only the type just stored, so showArticles always sees press
     * releases and stories together.
     */
    private void loadAvailableArticlesFromDB() {
        relatedPressReleasesMap = articlesDao.getArticles(PressReleaseDto.class, relatedPressReleasesIdList);
        relatedStoriesMap = articlesDao.getArticles(StoryDto.class, relatedStoriesIdList);
    }

    /**
     * Reads the stored articles for the ids, starts an asynchronous download of the missing ones,
     * then shows the stored ones at once; the download callback shows the list again when the rest
     * arrives. Example: ids ["1","2","3"] with "1" and "3" stored downloads ["2"] and first shows
     * 1 and 3. If the DAO returns null, nothing is shown and loadArticlesFinish is not reached.
     */
    private <T extends IArticleDto> void loadArticles(Class<T> articleClass, List<String> listId) {
        LinkedHashMap<String, IArticleDto> articlesList;
        if(listId != null) {
            articlesList = articlesDao.getArticles(articleClass, listId);
            if(articlesList != null) {
                List<String> missingId = getMissingId(articlesList, listId);
                if(missingId != null && !missingId.isEmpty()) {
                    downloadArticlesFromApi(articleClass, missingId);
                }
                loadAvailableArticlesFromDB();
                showArticles();
            }
        }
    }

    /**
     * Keeps the order of listId, and an id listed twice and not stored is listed twice in the
     * result.
     */
    private <T extends IArticleDto> List<String> getMissingId(LinkedHashMap<String, T> articlesList, List<String> listId) {
        List<String> missingId = new ArrayList<>();
        for (String articleId : listId) {
            if (!articlesList.containsKey(articleId)) {
                missingId.add(articleId);
            }
        }
        return missingId;
    }


    /**
     * The string ids are converted to longs for the API. Classes other than the two handled here
     * are ignored.
     */
    private <T extends IArticleDto> void downloadArticlesFromApi(Class<T> articleClass, List<String> listId) {
        if(listId != null && !listId.isEmpty()) {
            if(articleClass.equals(PressReleaseDto.class)) {
                downloadPressReleasesFromApi(ConvertUtils.convertStringListToLongList(listId));
            } else if (articleClass.equals(StoryDto.class)) {
                downloadStoriesFromApi(ConvertUtils.convertStringListToLongList(listId));
            }
        }
    }

    private void downloadPressReleasesFromApi(List<Long> listId) {
        // The ids go to the API as a JSON array, sorted by date_of_publication. An empty or failed
        // response changes nothing, so the view keeps the state set by the earlier showArticles
        // call.
        JSONArray jsonArray = new JSONArray(listId);
        iApiInteractor.getPressReleasesRequest(true, null, ((App)app).getLanguage(), null, null, null, null, "date_of_publication", jsonArray)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pressReleasesResponse -> {
                    if(pressReleasesResponse != null && pressReleasesResponse.getArticles() != null && !pressReleasesResponse.getArticles().isEmpty()) {
                        // Categories are converted from their JSON form to a string before the
                        // articles are stored.
                        ConvertUtils.convertCategoriesFromJsonToString(pressReleasesResponse.getArticles());
                        articlesDao.updateArticles(pressReleasesResponse.getArticles());
                        loadAvailableArticlesFromDB();
                        showArticles();
                   }
                }, throwable -> throwable.printStackTrace());
    }

    private void downloadStoriesFromApi(List<Long> listId) {
        JSONArray jsonArray = new JSONArray(listId);
        iApiInteractor.getStoriesRequest(true, ((App) app).getLanguage(), null, null, "date_of_publication", null, jsonArray)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storiesResponse -> {
                    if(storiesResponse != null && storiesResponse.getArticles() != null && !storiesResponse.getArticles().isEmpty()) {
                        ConvertUtils.convertCategoriesFromJsonToString(storiesResponse.getArticles());
                        articlesDao.updateArticles(storiesResponse.getArticles());
                        loadAvailableArticlesFromDB();
                        showArticles();
                    }
                }, throwable -> throwable.printStackTrace());
    }

    /**
     * Both lists are cleared first, and entries of any type other than press_release or story are
     * dropped.
     */
    private void splitArticlesId(List<RelatedContentDto> idList) {
        relatedPressReleasesIdList.clear();
        relatedStoriesIdList.clear();
        if(idList != null && !idList.isEmpty()) {
            for (RelatedContentDto relatedContent : idList) {
                switch (relatedContent.getType()) {
                    case "press_release": {
                        relatedPressReleasesIdList.add(String.valueOf(relatedContent.getId()));
                    } break;
                    case "story": {
                        relatedStoriesIdList.add(String.valueOf(relatedContent.getId()));
                    } break;
                }
            }
        }
    }

    /**
     * Needs a loaded article. The extras reuse the keys of the fragment arguments read in
     * onFragmentCreated.
     */
    public void saveReadLater() {
        Intent intent = new Intent(app, ReadLaterService.class);
        intent.putExtra("extra_article_id", article.getId());
        intent.putExtra("article_type", article.getArticleType());
        app.startService(intent);

    }


    public IArticleDto getArticle() {
        return article;
    }

    /**
     * Only the first id in the comma-separated string is looked up. Example: "12, 4" is trimmed
     * and split into "12" and " 4", so the title of "12" is returned. Returns null when the string
     * is empty, no categories are loaded, or the category has no title.
     */
    private String getCategoryNameById(String idCat) {

        String categoryName = null;

        if(!TextUtils.isEmpty(idCat) && categories != null) {

            List<String> categoriesIds = Arrays.asList(idCat.trim().split(","));
            if (!categoriesIds.isEmpty()) {
                String firstCatId = categoriesIds.get(0);
                if (!TextUtils.isEmpty(firstCatId) && categories.get(firstCatId) != null &&
                        !TextUtils.isEmpty(categories.get(firstCatId).getTitle())) {
                    categoryName = categories.get(firstCatId).getTitle();
                }
            }
        }
        return categoryName;
    }

    public RelatedContentAdapter getAdapter() {
        return relatedContentAdapter;
    }

    public String getCategoryName() {
        return categoryName;
    }

    private String getStyles() {
        // Reads styles.css from the app's files directory. A missing or unreadable file yields
        // null, and addStyles then returns the body without the HTML wrapper.
        File myPath = new File(app.getApplicationContext().getFilesDir().getAbsolutePath(), "styles.css");
        if (myPath.exists()) {
            try (BufferedReader input = new BufferedReader(new InputStreamReader(new FileInputStream(myPath)))) {
                StringBuilder buffer = new StringBuilder();
                String line;
                while ((line = input.readLine()) != null) {
                    // Lines are joined without separators. This is acceptable for CSS unless a
                    // line ends inside a comment or a token that needs a break.
                    buffer.append(line);
                }
                return buffer.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public ExtractedJsonResult addStyles(String body) {
        return addStyles(body, false);
    }

    /**
     * With loadTestScripts, a jsonStruct block is cut from the body first, and quiz CSS and script
     * are added only when one was found. Example: a body containing a jsonStruct div gives
     * extractedJson with the div content, the div removed from the page, quiz CSS appended after a
     * space inside the style tag and the quiz script after the scroll script. The result is never
     * null; newBody stays the unwrapped body when either css or body is null.
     */
    public ExtractedJsonResult addStyles(String body, boolean loadTestScripts) {
        ExtractedJsonResult res = null;
        String css = getStyles();
        String script = getScrollScript();
        if(loadTestScripts) {
            res = extractJson(body);
            if(res != null) {
                body = res.newBody;
            }
        }
        String quizStyle = "";
        if(loadTestScripts && res != null) {
            quizStyle = " " + getQuizStyles();
        }

        String quizScript = "";
        if(loadTestScripts && res != null) {
            quizScript = getQuizScripts();
        }
        if(res == null) {
            res = new ExtractedJsonResult(body, null);
        }

        if(css != null && body != null) {
            res.newBody = "<!doctype html> <html> <head> <style type=\"text/css\"> " + css + quizStyle + " </style> </head> <body class=\"single\"><div id= \"stories\" class=\"wrapper\">" + body + " </div>" + script + quizScript + " </body> </html>";
        }
        return res;
    }

    /**
     * Reads the whole asset into one string. An IOException becomes a RuntimeException, so a
     * missing asset fails the caller rather than returning null.
     */
    private String getScrollScript() {
        try {
            InputStream is = app.getAssets().open("scripts/scroll_script");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same loading as the scroll script, for the quiz script asset.
     */
    private String getQuizScripts() {
        try {
            InputStream is = app.getAssets().open("scripts/quiz_script.js");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same loading again, for the quiz stylesheet asset.
     */
    private String getQuizStyles() {
        try {
            InputStream is = app.getAssets().open("styles/quiz_style.css");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    // Cuts the first "jsonStruct" div out of the body and keeps its content separately
    private ExtractedJsonResult extractJson(String body) {
        // "." also matches line breaks, so a struct whose content spans several lines is found.
        Pattern pattern = Pattern.compile("<div class=\"jsonStruct\".*?>(.*?)</div>", Pattern.DOTALL);
        Matcher matcher = pattern.matcher(body);
        if(!matcher.find()) {
            return null;
        } else {
            String json = matcher.group(1);
            // replaceFirst resets the matcher and removes that same first match, leaving the rest
            // of the body unchanged.
            String bodyWithoutJson = matcher.replaceFirst("");
            return new ExtractedJsonResult(bodyWithoutJson, json);
        }
    }

    /**
     * The first image typed "featured_image" wins; when none is, the first image is used. Returns
     * null when there is no article or the article has no images.
     */
    public ImageDto getMainImage() {
        ImageDto imageDto = null;
        if(article != null && article.getImages() != null && !article.getImages().isEmpty()) {
            for (ImageDto image : article.getImages()) {
                if (!TextUtils.isEmpty(image.getType()) && image.getType().equals("featured_image")) {
                    imageDto = image;
                    break;
                } else {
                    imageDto = null;
                }
            }
            if (imageDto == null) {
                imageDto = article.getImages().get(0);
            }
            return imageDto;
        } else {
            return imageDto;
        }
    }

    public List<ImageDto> getImages() {
        return article.getImages();
    }

    /**
     * Rebuilds the list in response order, skipping ids not yet stored. Example: a response of
     * story 5 then press release 9, with only 9 stored, gives a list holding just press release 9.
     * loadArticlesFinish runs even when the adapter was not updated.
     */
    private void showArticles() {
        if (relatedPressReleasesMap != null && relatedStoriesMap != null && relatedContentList != null) {
            relatedContentArticlesList.clear();
            for (RelatedContentDto relatedContent : relatedContentList) {
                switch (relatedContent.getType()) {
                    case "press_release": {
                        if (relatedPressReleasesMap.containsKey(String.valueOf(relatedContent.getId()))) {
                            relatedContentArticlesList.add(relatedPressReleasesMap.get(String.valueOf(relatedContent.getId())));
                        }
                    } break;
                    case "story": {
                        if (relatedStoriesMap.containsKey(String.valueOf(relatedContent.getId()))) {
                            relatedContentArticlesList.add(relatedStoriesMap.get(String.valueOf(relatedContent.getId())));
                        }
                    } break;
                }
            }

            relatedContentAdapter.setArticles(relatedContentArticlesList);
        }
        loadArticlesFinish();
    }

    public List<IArticleDto> getRelatedContentArticlesList() {
        return relatedContentArticlesList;
    }

    /**
     * Registers a new restartable under a fresh id from getUniqueID on every call, so each finish
     * reaches the view even after an earlier one has already run. Its action matches SHOW_EMPTY.
     */
    private void loadArticlesFinish() {
        int uid = ((App) app).getUniqueID();
        restartableFirst(uid,
                () -> Observable.just(true),
                (articleDetailView, aBoolean) -> {
                    articleDetailView.showEmpty(relatedContentArticlesList.isEmpty());
                    articleDetailView.showProgress(false);
                },
                (articleDetailView, throwable) -> throwable.printStackTrace()
        );
        start(uid);
    }

    /**
     * True only for the "de" language and a loaded article of type story, so it is false before
     * reshowData finds the article.
     */
    private boolean isDEStories() {
        return ((App)app).getLanguage().equals("de") && article != null && article.getArticleType().equals("story");
    }

    /**
     * Holds the body with the jsonStruct div removed, later replaced by the full HTML page in
     * addStyles, and the div content, which is null when no block was found.
     */
    class ExtractedJsonResult {
        String newBody;
        String extractedJson;

        ExtractedJsonResult(String newBody, String extractedJson) {
            this.newBody = newBody;
            this.extractedJson = extractedJson;
        }
    }
}
