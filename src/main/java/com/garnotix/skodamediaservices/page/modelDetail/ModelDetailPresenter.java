/*
 * Drives the detail screen of one model: it reads the model from the local database, shows it, and
 * then loads the model's gallery images and its related press releases and stories. onCreated must
 * store the model key from the arguments before onTakeView reads it, and onTakeView sets galleryId
 * before starting the gallery restartable that reads it. Related content goes from the API id
 * list, split by type into two id lists, through the article DAO; missing articles are fetched
 * from the API, stored and re-read, and then merged in API order into one list for the adapter.
 * Progress and empty state reach the view through one-shot restartables.
 */
package com.garnotix.skodamediaservices.page.modelDetail;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.adapter.RelatedContentAdapter;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.dao.ModelDao;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.domain.dto.ModelDto;
import com.garnotix.skodamediaservices.domain.dto.PressReleaseDto;
import com.garnotix.skodamediaservices.domain.dto.RelatedContentDto;
import com.garnotix.skodamediaservices.domain.dto.StoryDto;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;
import com.garnotix.skodamediaservices.util.ConvertUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModelDetailPresenter extends BasePresenter<IModelDetailView> {

    public static final String TAG = ModelDetailPresenter.class.getName();

    /**
     * Restartable id for the gallery request, registered in onCreate and started in onTakeView.
     */
    private static final int LOAD_GALLERY = 16;

    @Inject
    IApiInteractor iApiInteractor;

    @Inject
    ModelDao modelDao;

    @Inject
    ArticlesDao articlesDao;

    @Inject
    Application app;

    private RelatedContentAdapter relatedContentAdapter;

    /**
     * Articles read from the DAO, keyed by the string form of their id;
     * loadAvailableArticlesFromDB replaces the whole map, so it holds only what was stored at the
     * last read.
     */
    private Map<String, IArticleDto> relatedPressReleasesMap;
    /**
     * Ids of related press releases from the latest related-content response, in response order,
     * filled by splitArticlesId.
     */
    private List<String> relatedPressReleasesIdList;

    private Map<String, IArticleDto> relatedStoriesMap;
    private List<String> relatedStoriesIdList;

    /**
     * The merged list given to the adapter; showArticles clears and refills this same object, and
     * getRelatedContentArticlesList returns it as is.
     */
    private List<IArticleDto> relatedContentArticlesList;
    /**
     * Related entries as the API returned them. Their order decides the order of the merged list,
     * and the field stays null until the first response arrives, which keeps showArticles from
     * building anything.
     */
    private List<RelatedContentDto> relatedContentList;
    private List<ImageDto> images;

    /**
     * Database key of the model, set by onCreated from the "extra_model_id" argument;
     * Bundle.getLong yields 0 when that key is absent.
     */
    private long modelKey;

    /**
     * Read by the LOAD_GALLERY factory when the restartable starts, so it must be set before start
     * is called.
     */
    private long galleryId;

    private ModelDto model;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        App.getAppComponent().inject(this);

        // Starts with an empty list; showArticles hands it articles later.
        relatedContentAdapter = new RelatedContentAdapter(app, new ArrayList<>());

        relatedPressReleasesMap = new HashMap<>();
        relatedStoriesMap = new HashMap<>();
        relatedPressReleasesIdList = new ArrayList<>();
        relatedStoriesIdList = new ArrayList<>();
        relatedContentArticlesList = new ArrayList<>();

        // The factory reads galleryId only when it runs, not when it is registered here. The two
        // maps reduce the response to its image list, and the images are stored before binding so
        // getImages can return them later. Errors are only printed, so the view keeps whatever
        // gallery it had.
        restartableFirst(LOAD_GALLERY,
                () -> iApiInteractor.getGalleryByIdRequest(galleryId, ((App) app).getLanguage())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map((response) -> response.getGallery())
                        .map((galleryDetail) -> galleryDetail.getImages())
                ,
                (view, imageDtos) -> {
                    images = imageDtos;
                    view.bindGalleryItems(images);
                },
                (view, throwable) -> {
                    throwable.printStackTrace();
                }
        );

    }

    @Override
    protected void onTakeView(IModelDetailView iModelDetailView) {
        super.onTakeView(iModelDetailView);

        // Runs each time onTakeView is called, so the model is re-read and the related content and
        // gallery are requested again on every call.
        model = modelDao.getModel(modelKey, null);
        iModelDetailView.showDetailData(model);
        downloadRelatedContentIdFromApi(model.getInternalId());
        // galleryId must be assigned before start, because the LOAD_GALLERY factory reads the
        // field when it runs.
        galleryId = (int) model.getGalleryId();
        start(LOAD_GALLERY);

    }

    public void onCreated(Bundle arguments) {
        modelKey = arguments.getLong("extra_model_id");
    }

    private void downloadRelatedContentIdFromApi(Long internalId) {
        iApiInteractor.getArticleRelatedContentRequest("models", internalId, ((App) app).getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(articleRelatedContentResponse -> {
                            // The response is handled only if non-null; otherwise no ids are split,
                            // no related content is loaded and the progress ends.
                            if (articleRelatedContentResponse != null) {
                                // Kept before splitting so showArticles can walk the entries in
                                // response order.
                                relatedContentList = articleRelatedContentResponse.getArticles();
                                splitArticlesId(articleRelatedContentResponse.getArticles());
                                downloadRelatedContent();
                            } else {
                                loadArticlesFinish();
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            // A failed request ends the progress, with the empty state.
                            loadArticlesFinish();
                        });
    }

    private void downloadRelatedContent() {
        // Nothing to load still ends the progress, with the empty state.
        if (relatedPressReleasesIdList.isEmpty() && relatedStoriesIdList.isEmpty()) {
            showArticles();
        }
        // Both types can load. Each call shows what the database holds so far, so the second call
        // redraws the list with both types.
        if (!relatedPressReleasesIdList.isEmpty()) {
            loadArticles(PressReleaseDto.class, relatedPressReleasesIdList);
        }
        if (!relatedStoriesIdList.isEmpty()) {
            loadArticles(StoryDto.class, relatedStoriesIdList);
        }

    }

    private <T extends IArticleDto> void loadArticles(Class<T> cls, List<String> listId) {
        if (listId != null) {
            // Cached articles for the ids found in the database; a null result skips both the
            // download and the redraw.
            LinkedHashMap<String, IArticleDto> articles = articlesDao.getArticles(cls, listId);
            if (articles != null) {
                List<String> missingId = getMissingId(articles, listId);
                if (missingId != null && !missingId.isEmpty()) {
                    // The download is asynchronous, so the lines below show the cached articles
                    // first, and the download callback redraws once the rest are stored.
                    downloadArticlesFromApi(cls, missingId);
                }

                // Re-reads both types, not just cls, so a redraw after the second type keeps the
                // first type's articles.
                loadAvailableArticlesFromDB();
                showArticles();

            }
        }
    }

    private <T extends IArticleDto> List<String> getMissingId(LinkedHashMap<String, T> articles, List<String> listId) {
        // Example: listId ["3", "7"] with only "3" cached gives ["7"]; the order follows listId.
        List<String> missingId = new ArrayList<>();
        for (String articleId : listId) {
            if (!articles.containsKey(articleId)) {
                missingId.add(articleId);
            }
        }
        return missingId;
    }

    private <T extends IArticleDto> void downloadArticlesFromApi(Class<T> cls, List<String> idList) {
        if (idList != null && !idList.isEmpty()) {
            // Ids are turned into longs for the request; any class other than the two article
            // types falls through and nothing is requested.
            if (cls.equals(PressReleaseDto.class)) {
                downloadPressReleasesFromApi(ConvertUtils.convertStringListToLongList(idList));
            } else if (cls.equals(StoryDto.class)) {
                downloadStoriesFromApi(ConvertUtils.convertStringListToLongList(idList));
            }
        }
    }

    private void downloadPressReleasesFromApi(List<Long> idList) {
        // The ids go to the request as a JSON array, together with the string
        // "date_of_publication"; the other arguments are passed as null.
        JSONArray jsonArray = new JSONArray(idList);

        iApiInteractor.getPressReleasesRequest(true, null, ((App) app).getLanguage(),
                null, null, null, null, "date_of_publication", jsonArray)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pressReleasesResponse -> {
                            // A null or empty response changes nothing; the progress already ended
                            // when loadArticles showed the cached articles.
                            if (pressReleasesResponse != null && pressReleasesResponse.getArticles() != null && !pressReleasesResponse.getArticles().isEmpty()) {
                                ConvertUtils.convertCategoriesFromJsonToString(pressReleasesResponse.getArticles());
                                // Stored first so that loadAvailableArticlesFromDB reads the new
                                // articles together with those already cached.
                                articlesDao.updateArticles(pressReleasesResponse.getArticles());

                                loadAvailableArticlesFromDB();
                                showArticles();
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                        });
    }

    /**
     * Each map is replaced by a fresh DAO read over its whole id list rather than merged with the
     * old one.
     */
    private void loadAvailableArticlesFromDB() {
        relatedPressReleasesMap = articlesDao.getArticles(PressReleaseDto.class, relatedPressReleasesIdList);
        relatedStoriesMap = articlesDao.getArticles(StoryDto.class, relatedStoriesIdList);
    }

    private void downloadStoriesFromApi(List<Long> idList) {

        JSONArray jsonArray = new JSONArray(idList);

        iApiInteractor.getStoriesRequest(true, ((App) app).getLanguage(), null, null, "date_of_publication", null, jsonArray)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storiesResponse -> {
                            // Same flow as for press releases: store, re-read both types, then
                            // redraw; failures are only printed.
                            if (storiesResponse != null && storiesResponse.getArticles() != null && !storiesResponse.getArticles().isEmpty()) {
                                ConvertUtils.convertCategoriesFromJsonToString(storiesResponse.getArticles());
                                articlesDao.updateArticles(storiesResponse.getArticles());

                                loadAvailableArticlesFromDB();
                                showArticles();
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                        }
                );

    }

    private String getStyles(){
        String css = null;
        // Reads styles.css from the app's internal files directory; the result is null when the
        // file is missing or reading fails.
        File myPath = new File(app.getApplicationContext().getFilesDir()
                .getAbsolutePath(), "styles.css");
        if (myPath.exists()){
            try (BufferedReader input = new BufferedReader(new InputStreamReader(new FileInputStream(myPath))))
            {
                StringBuilder buffer = new StringBuilder();
                String line;

                while ((line = input.readLine()) != null)
                {
                    // readLine drops line breaks, so lines are joined directly: "a {" and "color:
                    // red }" become "a {color: red }".
                    buffer.append(line);
                }

                css = buffer.toString();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return css;
    }

    public String addStyles(String body){
        String res = null;
        String css = getStyles();
        // Both parts must be present; without a styles file the result is null, not the bare body.
        if (css != null && body != null) {
            res = "<!doctype html> <html> <head> <style type=\"text/css\"> " + css
                    + " </style> </head> <body class=\"single\"><div id= \"stories\" class=\"wrapper\">" + body
                    + " </div> </body> </html>";
        }
        return res;
    }

    public ImageDto getMainImage() {
        ImageDto image = null;
        if (model != null && model.getImages() != null && !model.getImages().isEmpty()) {
            // Example: types [null, "featured_image", "featured_image"] pick the image at index 1,
            // since null or empty types are skipped; with no "featured_image" the first image is
            // used.
            for (ImageDto imageDto : model.getImages()) {
                if (!TextUtils.isEmpty(imageDto.getType()) && imageDto.getType().equals("featured_image")) {
                    image = imageDto;
                    break;
                }
            }
            if (image == null) {
                image = model.getImages().get(0);
            }
        }
        return image;
    }

    /**
     * Ids are stored as strings so they match the keys of the maps returned by ArticlesDao. Types
     * other than press_release and story are dropped. The lists hold only the latest response.
     */
    private void splitArticlesId(List<RelatedContentDto> relatedContentList) {
        relatedPressReleasesIdList.clear();
        relatedStoriesIdList.clear();
        if (relatedContentList != null && !relatedContentList.isEmpty()) {
            for (RelatedContentDto relatedContent : relatedContentList) {
                switch (relatedContent.getType()) {
                    case "press_release":
                        relatedPressReleasesIdList.add(String.valueOf(relatedContent.getId()));
                        break;
                    case "story":
                        relatedStoriesIdList.add(String.valueOf(relatedContent.getId()));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void showArticles() {
        // Nothing is built until the related list and both maps exist, but the progress is still
        // ended below.
        if (relatedPressReleasesMap != null && relatedStoriesMap != null && relatedContentList != null) {
            relatedContentArticlesList.clear();
            // Example: entries [story 5, press_release 3, video 9] with only story "5" read give
            // [story 5]; once press release 3 is stored, the next call gives [story 5,
            // press_release 3]. Unknown types and ids not yet read are skipped.
            for (RelatedContentDto relatedContent : relatedContentList) {
                switch (relatedContent.getType()) {
                    case "press_release":
                        if (relatedPressReleasesMap.containsKey(String.valueOf(relatedContent.getId()))) {
                            relatedContentArticlesList.add(relatedPressReleasesMap.get(String.valueOf(relatedContent.getId())));
                        }
                        break;
                    case "story":
                        if (relatedStoriesMap.containsKey(String.valueOf(relatedContent.getId()))) {
                            relatedContentArticlesList.add(relatedStoriesMap.get(String.valueOf(relatedContent.getId())));
                        }
                        break;
                    default:
                        break;
                }
            }
            relatedContentAdapter.setArticles(relatedContentArticlesList);
        }
        // Called on every redraw, so each redraw registers and starts a new one-shot update of
        // empty state and progress.
        loadArticlesFinish();
    }

    public List<IArticleDto> getRelatedContentArticlesList() {
        return relatedContentArticlesList;
    }

    // Updates the view once through a restartable with a fresh id, so it runs when a view is attached
    private void loadArticlesFinish() {
        int uid = ((App) app).getUniqueID();
        restartableFirst(uid, () -> Observable.just(Boolean.TRUE),
                (view, result) -> {
                    // Emptiness is checked when the result is delivered, so it reflects the list
                    // at delivery time, not at the call.
                    view.showEmpty(relatedContentArticlesList.isEmpty());
                    view.showProgress(false);
                },
                (view, throwable) -> {
                    throwable.printStackTrace();
                });
        start(uid);
    }

    public ModelDto getModel() {
        return model;
    }

    public RelatedContentAdapter getRelatedContentAdapter() {
        return relatedContentAdapter;
    }

    public List<ImageDto> getImages(){
        // Returns null rather than an empty list while the gallery has not loaded or has no
        // images.
        return (images != null && !images.isEmpty())?images:null;
    }

}
