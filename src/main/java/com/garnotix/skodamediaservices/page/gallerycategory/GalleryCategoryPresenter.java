/*
 * Loads gallery categories and galleries and hands them to the view through two adapters. onCreate
 * registers each background job with restartableFirst under an integer id, and start(id) runs it
 * later with the current view. The category download refills the local table on success and reads
 * from that table when the request fails. onTakeView chooses what to show: child categories passed
 * in through setChildCategories, the already loaded top-level list, or a new download. Each
 * redirect method first stores the chosen item in a field, then starts the job that passes that
 * field to the view.
 */
package com.garnotix.skodamediaservices.page.gallerycategory;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.db.dao.GalleryCategoryDao;
import com.garnotix.skodamediaservices.domain.dto.GalleryCategoryDto;
import com.garnotix.skodamediaservices.domain.dto.GalleryParcelableDto;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;
import com.garnotix.skodamediaservices.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GalleryCategoryPresenter extends BasePresenter<IGalleryCategoryView> {
    public static final String TAG = GalleryCategoryPresenter.class.getName();

    /**
     * These ids are the keys that start() uses to select a registered job, so each one must be
     * distinct.
     */
    private static final int DOWNLOAD_DATA_FROM_API = 18;
    private static final int STOP_REFRESHING = 19;
    private static final int REDIRECT_TO_NEXT_PAGE = 20;
    private static final int DOWNLOAD_GALLERIES_FROM_API = 21;
    private static final int REDIRECT_TO_GALERY_DETAIL = 22;


    @Inject
    Application app;
    @Inject
    IApiInteractor iApiInteractor;
    @Inject
    GalleryCategoryDao galleryCategoryDao;

    /**
     * The redirect and category fields are set right before start() and are read later, when the
     * job delivers its result.
     */
    private GalleryCategoryDto redirectCategory;
    private List<GalleryCategoryDto> redirectChildCategories;
    private ArrayList<GalleryCategoryDto> childCategoryList;
    private List<GalleryCategoryDto> galleryCategoryList;
    private GalleryCategoryAdapter adapter;
    private GalleryCategoryAdapter galleryAdapter;
    /**
     * redirectToGaleryDetail looks up a gallery by adapter position through this map's iteration
     * order.
     */
    private LinkedHashMap<Integer, GalleryParcelableDto> galleryMap;
    private int categoryId;

    private GalleryParcelableDto redirectToGallery;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);

        // Categories and galleries use separate adapter instances, so each list can be refreshed
        // without touching the other.
        adapter = new GalleryCategoryAdapter(app, new ArrayList<>());
        galleryAdapter = new GalleryCategoryAdapter(app, new ArrayList<>());
        galleryCategoryList = new ArrayList<>();

        restartableFirst(DOWNLOAD_DATA_FROM_API, () ->
                iApiInteractor.getGalleryCategoryRequest(((App) app).getLanguage())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(response -> response.getCategories()),
                (iGalleryCategoryView, galleryCategoryDtos) -> {
                    if (galleryCategoryDtos != null) {
                        galleryCategoryList = new ArrayList<>(galleryCategoryDtos.values());
                        // The table is dropped before the update so the cache keeps only the
                        // latest response and no stale categories.
                        galleryCategoryDao.dropTable();
                        galleryCategoryDao.updateGalleryCategory(galleryCategoryList);
                        // The list is sorted in place after it is stored, using the natural
                        // ordering of GalleryCategoryDto.
                        Collections.sort(galleryCategoryList);
                        adapter.setGalleryCategoryDtos(galleryCategoryList, true);
                    }
                    // Refreshing stops even when the response has no categories.
                    iGalleryCategoryView.stopRefreshing(false);
                },
                (iGalleryCategoryView, throwable) -> {
                    throwable.printStackTrace();
                    // On a failed request the cached categories are shown instead; when the cache
                    // is empty, the adapter keeps what it already had.
                    galleryCategoryList = galleryCategoryDao.getGalleryCategoryList();
                    if (galleryCategoryList != null && !galleryCategoryList.isEmpty()) {
                        Collections.sort(galleryCategoryList);
                        adapter.setGalleryCategoryDtos(galleryCategoryList, true);
                    }
                    iGalleryCategoryView.stopRefreshing(false);
                }
        );

        restartableFirst(DOWNLOAD_GALLERIES_FROM_API, () ->
                        iApiInteractor.getGalleryRequest(categoryId, ((App) app).getLanguage())
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(response -> response.getGalleries()),
                (iGalleryCategoryView, integerGalleryDtoMap) -> {
                    if (integerGalleryDtoMap != null) {
                        galleryMap = integerGalleryDtoMap;
                        // An empty response still replaces galleryMap but leaves the adapter's
                        // current items in place.
                        if (!galleryMap.isEmpty()) {
                            galleryAdapter.setGalleryCategoryDtos(ConvertUtils.getListForAdapter(galleryMap), true);
                        }
                    }
                },
                (iGalleryCategoryView, throwable) -> throwable.printStackTrace()
        );


        // The single dummy value only serves to deliver the redirect to the view, using the fields
        // stored beforehand.
        restartableFirst(REDIRECT_TO_NEXT_PAGE, () -> Observable.just(1),
                (iGalleryCategoryView, integer) -> iGalleryCategoryView.redirectToNextPage(redirectCategory, redirectChildCategories),
                (iGalleryCategoryView, throwable) -> throwable.printStackTrace());

        restartableFirst(STOP_REFRESHING, () -> Observable.just(STOP_REFRESHING),
                (iGalleryCategoryView, integer) -> iGalleryCategoryView.stopRefreshing(false));

        restartableFirst(REDIRECT_TO_GALERY_DETAIL, () -> Observable.just(REDIRECT_TO_GALERY_DETAIL),
                (iGalleryCategoryView, integer) -> iGalleryCategoryView.redirectToGaleryDetail(redirectToGallery));
    }

    @Override
    protected void onTakeView(IGalleryCategoryView iGalleryCategoryView) {
        super.onTakeView(iGalleryCategoryView);
        // Child categories take priority; a null or empty child list falls through to the
        // top-level list.
        if (!(childCategoryList == null) && !childCategoryList.isEmpty()) {
            Collections.sort(childCategoryList);
            adapter.setGalleryCategoryDtos(childCategoryList, false);
            start(STOP_REFRESHING);
        } else if (galleryCategoryList.size() <= 0) {
            loadGalleryCategoryFromApi();
        } else {
            // The categories already held are shown again without a request, for example after the
            // view is attached again.
            Collections.sort(galleryCategoryList);
            adapter.setGalleryCategoryDtos(galleryCategoryList, true);
            start(STOP_REFRESHING);
        }
    }

    public void loadGalleryCategoryFromApi() {
        start(DOWNLOAD_DATA_FROM_API);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void redirectToNextPage(int adapterPosition) {
        // adapterPosition must be valid in the category adapter, and the children are read from
        // the local table, not from the API.
        GalleryCategoryDto category = adapter.getGalleryCategoryItem(adapterPosition);
        redirectCategory = category;
        redirectChildCategories = galleryCategoryDao.getGalleryCategoryByParentId(redirectCategory.getCategoryId());
        start(REDIRECT_TO_NEXT_PAGE);
    }

    public void redirectToGaleryDetail(int adapterPosition) {
        // galleryMap stays null until a gallery download succeeds, and the position is used as an
        // index into its values in map order.
        List<GalleryParcelableDto> parcelableDtos = new ArrayList<>(galleryMap.values());
        redirectToGallery = parcelableDtos.get(adapterPosition);
        start(REDIRECT_TO_GALERY_DETAIL);
    }

    public void setChildCategories(ArrayList<GalleryCategoryDto> dtoList) {
        this.childCategoryList = dtoList;
        // Each call starts a gallery download for the current categoryId.
        start(DOWNLOAD_GALLERIES_FROM_API);
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public GalleryCategoryAdapter getGalleryAdapter() {
        return galleryAdapter;
    }
}
