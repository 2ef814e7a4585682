/*
 * Holds the gallery DTO and the adapter for GalleryFragment and routes item taps back to the view.
 * onCreate injects the Application, builds a GalleryAdapter whose click callback stores the tapped
 * list, position and video and starts REDIRECT_TO_FULLSCREEN, and registers STOP_REFRESHING. Each
 * time a view is taken, the adapter is filled from the DTO's images and videos, and
 * STOP_REFRESHING tells the view to stop refreshing without the empty state. Both restartables are
 * restartableFirst over a single emitted value, so each delivers one view action per start.
 */
package com.garnotix.skodamediaservices.page.gallery;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.domain.dto.GalleryParcelableDto;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.domain.dto.PdfLinkDto;
import com.garnotix.skodamediaservices.page.articleDetail.GalleryAdapter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GalleryPresenter extends BasePresenter<IGalleryView> {
    public static final String TAG = GalleryPresenter.class.getName();
    /**
     * These ids only need to differ from each other within this presenter's restartables.
     */
    private static final int STOP_REFRESHING = 19;
    private static final int REDIRECT_TO_FULLSCREEN = 20;

    @Inject
    Application app;
    private GalleryAdapter adapter;

    private GalleryParcelableDto galleryDto;

    /**
     * The adapter callback writes these four fields just before it starts REDIRECT_TO_FULLSCREEN,
     * and that restartable reads them when it delivers to the view.
     */
    private List<ImageDto> clickOnImage;
    private ImageDto clickOnVideo;
    private boolean isClickedOnVideo;
    private int position;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection runs before the adapter is built, because the adapter constructor takes the
        // injected app.
        App.getAppComponent().inject(this);

        restartableFirst(REDIRECT_TO_FULLSCREEN,
                () -> Observable.just(1),
                (iGalleryView, integer) -> iGalleryView.redirectToFullscreenImageActivity(clickOnImage, position, clickOnVideo, isClickedOnVideo));

        adapter = new GalleryAdapter(app, true, new GalleryAdapter.OnClickListener() {
            @Override
            public void clickOnImageItem(List<ImageDto> imageList, int positionInList, ImageDto video, boolean isVideoItem) {
                GalleryPresenter.this.clickOnImage = imageList;
                GalleryPresenter.this.clickOnVideo = video;
                GalleryPresenter.this.isClickedOnVideo = isVideoItem;
                GalleryPresenter.this.position = positionInList;
                start(REDIRECT_TO_FULLSCREEN);
            }

            @Override
            public void clickOnFileItem(PdfLinkDto pdfLinkDto) {
                // not needed
            }
        });

        restartableFirst(STOP_REFRESHING,
                () -> Observable.just(STOP_REFRESHING),
                (iGalleryView, integer) -> iGalleryView.stopRefreshing(false));
    }

    @Override
    protected void onTakeView(IGalleryView iGalleryView) {
        super.onTakeView(iGalleryView);
        // galleryDto must already be set by the fragment here, and the adapter is refilled on
        // every attach.
        adapter.setData(galleryDto.getImages(), galleryDto.getVideos(), null);
        start(STOP_REFRESHING);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public GalleryParcelableDto getGalleryDto() {
        return galleryDto;
    }

    public void setGalleryDto(GalleryParcelableDto galleryDto) {
        this.galleryDto = galleryDto;
    }
}
