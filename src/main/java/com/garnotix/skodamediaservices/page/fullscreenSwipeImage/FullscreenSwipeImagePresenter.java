/*
 * Holds the image list for the full-screen gallery and owns the pager adapter that the fragment
 * attaches to its ViewPager. onCreate injects the application, then builds the adapter from it
 * with an empty list. setImageList later gives the presenter and the adapter the same list
 * reference, so getCurrentImage and the pages read the same data.
 */
package com.garnotix.skodamediaservices.page.fullscreenSwipeImage;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.service.DownloadImageService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FullscreenSwipeImagePresenter extends BasePresenter<IFullscreenSwipeImageView> {

    public static final String TAG = FullscreenSwipeImagePresenter.class.getName();
    private ImagePagerAdapter imagesAdapter;

    private List<ImageDto> imageList;

    @Inject Application app;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection must come first: the adapter constructor asks the application context for a
        // layout inflater, and app is null until injected.
        App.getAppComponent().inject(this);
        imagesAdapter = new ImagePagerAdapter(app, new ArrayList<ImageDto>());
    }

    @Override
    protected void onTakeView(IFullscreenSwipeImageView iFullscreenSwipeImageView) {
        super.onTakeView(iFullscreenSwipeImageView);

    }

    public void downloadImage(int position) {
        ImageDto image = getCurrentImage(position);

        // Skips images without an original URL; otherwise starts DownloadImageService with the URL
        // in the "extra_image_url" extra.
        if (image != null && !TextUtils.isEmpty(image.getOriginal())) {
            Intent intent = new Intent(app, DownloadImageService.class);
            intent.putExtra("extra_image_url", image.getOriginal());
            app.startService(intent);
        }
    }

    public void setImageList(List<ImageDto> imageList) {
        this.imageList = imageList;
        imagesAdapter.setImagesList(imageList);
    }

    public List<ImageDto> getImageList() {
        return imageList;
    }

    /**
     * Unlike the adapter's getImage there is no range check: position must lie within the list
     * given to setImageList.
     */
    public ImageDto getCurrentImage(int position) {
        return imageList.get(position);
    }

    public ImagePagerAdapter getImagesAdapter() {
        return imagesAdapter;
    }

}
