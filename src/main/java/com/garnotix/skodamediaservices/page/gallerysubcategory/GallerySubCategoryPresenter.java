/*
 * Loads the galleries of one category through the API interactor on a new thread, delivers them on
 * the main thread, and fills a RecyclerView adapter while telling the view whether the result was
 * empty. onCreate registers three restartables under integer ids, and start(id) triggers them: one
 * downloads, one only ends the refresh, and one sends the view to a chosen gallery. galleryMap is
 * shared state: once it is filled, onTakeView reuses it instead of downloading again, and
 * redirectToNextPage indexes into its values. setCategoryId has to be called before the download
 * starts, because the request reads categoryId when it runs.
 */
package com.garnotix.skodamediaservices.page.gallerysubcategory;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.domain.dto.GalleryParcelableDto;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;
import com.garnotix.skodamediaservices.interactor.dto.GalleryResponse;
import com.garnotix.skodamediaservices.util.ConvertUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GallerySubCategoryPresenter extends BasePresenter<IGallerySubCategoryView> {

    /**
     * These ids only need to differ from each other, since they key the restartables registered in
     * onCreate and passed to start.
     */
    private static final int DOWNLOAD_DATA_FROM_API = 18;
    private static final int STOP_REFRESHING = 19;
    private static final int REDIRECT_TO_GALLERY_DETAIL = 20;


    public static final String TAG = GallerySubCategoryPresenter.class.getName();

    @Inject
    Application app;

    @Inject
    IApiInteractor iApiInteractor;
    private GallerySubCategoryAdapter adapter;
    private int categoryId;
    private LinkedHashMap<Integer, GalleryParcelableDto> galleryMap;
    private GalleryParcelableDto redirectToGallery;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection has to come first, because the adapter below is built with the injected app.
        App.getAppComponent().inject(this);

        // The adapter starts empty and gets its items only through setGalleryCategoryDtos.
        adapter = new GallerySubCategoryAdapter(app, new ArrayList<>());

        // The factory reads categoryId and the language each time it runs, so a later
        // setCategoryId takes effect on the next start.
        restartableFirst(DOWNLOAD_DATA_FROM_API, () ->
                iApiInteractor.getGalleryRequest(
                        categoryId,
                        ((App) app).getLanguage())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(GalleryResponse::getGalleries),
                (gallerySubCategoryView, galleries) -> {
                    // A null map and an empty map are both reported as empty. A map of 3 galleries
                    // replaces the adapter's items and calls stopRefreshing(false).
                    if (galleries != null) {
                        galleryMap = galleries;
                        if (!galleryMap.isEmpty()) {
                            adapter.setGalleryCategoryDtos(ConvertUtils.getListForAdapter(galleryMap));
                        }
                        gallerySubCategoryView.stopRefreshing(galleryMap.isEmpty());
                    } else {
                        gallerySubCategoryView.stopRefreshing(true);
                    }
                },
                (gallerySubCategoryView, throwable) -> {
                    // On error galleryMap is left as it was, so data loaded earlier is still
                    // shown.
                    throwable.printStackTrace();
                    gallerySubCategoryView.stopRefreshing(true);
                });

        // Emits its own id only so that a callback reaches the attached view.
        restartableFirst(STOP_REFRESHING, () ->
                        Observable.just(STOP_REFRESHING),
                (view, integer) ->
                        view.stopRefreshing(false)
        );

        // redirectToGallery has to be set before this is started, which redirectToNextPage does.
        restartableFirst(REDIRECT_TO_GALLERY_DETAIL,
                ()-> Observable.just(REDIRECT_TO_GALLERY_DETAIL),
                (view, integer) -> {
                    view.redirectToNextPage(redirectToGallery);
                }
        );
    }

    @Override
    protected void onTakeView(IGallerySubCategoryView gallerySubCategoryView) {
        super.onTakeView(gallerySubCategoryView);
        // Cached galleries skip the network and just end the refresh indicator.
        if (galleryMap != null && galleryMap.size() > 0) {
            adapter.setGalleryCategoryDtos(ConvertUtils.getListForAdapter(galleryMap));
            start(STOP_REFRESHING);
        } else {
            loadGallerySubCategoryFromApi();
        }
    }

    public void loadGallerySubCategoryFromApi() {
        start(DOWNLOAD_DATA_FROM_API);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void redirectToNextPage(int position) {
        // position indexes the map's values in insertion order and must lie between 0 and size
        // minus 1.
        ArrayList<GalleryParcelableDto> galleryParcelableDtos = new ArrayList<GalleryParcelableDto>(galleryMap.values());
        redirectToGallery = galleryParcelableDtos.get(position);
        start(REDIRECT_TO_GALLERY_DETAIL);
    }
}
