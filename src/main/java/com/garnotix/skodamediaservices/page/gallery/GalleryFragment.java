/*
 * Shows a gallery's images and videos in a four-column grid and opens a fullscreen page when an
 * item is tapped. The gallery DTO arrives in the arguments under "extra_gallery_detail" and is
 * handed to the presenter, which owns the adapter. The fragment implements RecyclerViewHelper's
 * interface and supplies the layout manager and that adapter to the helper attached here. The
 * presenter drives the view through IGalleryView. stopRefreshing sets the empty state and hides
 * progress, and redirectToFullscreenImageActivity asks MainActivity to swap in the video or
 * swipe-image fragment with a bundle built here.
 */
package com.garnotix.skodamediaservices.page.gallery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseFragment;
import com.garnotix.skodamediaservices.domain.dto.GalleryParcelableDto;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.page.fullscreenSwipeImage.FullscreenSwipeImageFragment;
import com.garnotix.skodamediaservices.page.fullscreenvideo.FullscreenVideoFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.util.recyclerview.DividerItemDecorationBetweenAdjacent;
import com.garnotix.skodamediaservices.util.recyclerview.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * klasa odpowiedzialana za wyświetlenie galerii
 */
@RequiresPresenter(GalleryPresenter.class)
public class GalleryFragment extends BaseFragment<GalleryPresenter> implements IGalleryView, RecyclerViewHelper.RecyclerViewHelperInterface {
    public static final String TAG = GalleryFragment.class.getName();

    @BindView(android.R.id.list)
    RecyclerView galleryRecyclerView;
    private RecyclerViewHelper recyclerViewHelper;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.showBackArrow();

        if (getArguments() != null) {
            // The presenter later fills its adapter from this DTO, and the toolbar title and
            // screen names read it too. Without arguments it stays unset.
            getPresenter().setGalleryDto((GalleryParcelableDto) getArguments().getParcelable("extra_gallery_detail"));
        }

        initGalleryRecyclerView(view);
    }

    /**
     * pokazywanie przewijalnej galerii
     */
    private void initGalleryRecyclerView(View view) {
        galleryRecyclerView.addItemDecoration(new DividerItemDecorationBetweenAdjacent(getActivity(), R.drawable.recycler_view_divider));
        galleryRecyclerView.setNestedScrollingEnabled(false);

        // The helper must exist before the showEmpty call below, because showEmpty uses it without
        // a null check, unlike showProgress.
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        recyclerViewHelper.setEmptyResId(R.layout.view_empty_list);

        showEmpty(false);
    }

    @Override
    public void redirectToFullscreenImageActivity(List<ImageDto> imageList, int positionInList, ImageDto video, boolean isVideoItem) {
        // The list is copied because putParcelableArrayList takes an ArrayList.
        ArrayList<ImageDto> list = new ArrayList<>(imageList);
        Bundle imageBundle = new Bundle();
        // A video bundle holds the single video DTO under the key FullscreenVideoFragment reads
        // and a screen name such as "Gallery/Title/Video/Caption". An image bundle holds the whole
        // list and the tapped position instead.
        if (isVideoItem) {
            imageBundle.putString("screenName", "Gallery/" + getPresenter().getGalleryDto().getTitle() + "/Video/" + video.getCaption());
            imageBundle.putParcelable("extra_video_object", video);
        } else {
            imageBundle.putString("screenName", "Gallery/" + getPresenter().getGalleryDto().getTitle() + "/Images");
            imageBundle.putInt("extra_image_position", positionInList);
            imageBundle.putParcelableArrayList("extra_images_object", list);
        }
        ((MainActivity) getActivity()).replaceFragment(isVideoItem ? FullscreenVideoFragment.class.getName() : FullscreenSwipeImageFragment.class.getName(), imageBundle, false);
    }

    public void showProgress(boolean show) {
        if (recyclerViewHelper != null)
            recyclerViewHelper.showProgress(show);
    }

    @Override
    public void showEmpty(boolean show) {
        recyclerViewHelper.showEmpty(show);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A new four-column grid manager is returned on each call.
        return new GridLayoutManager(getActivity(), 4);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getPresenter().getAdapter();
    }

    @Override
    public void stopRefreshing(boolean showEmpty) {
        // The empty state is set first, then the progress indicator is hidden.
        showEmpty(showEmpty);
        showProgress(false);
    }

    @Override
    public void showToast(int stringResId) {
        Toast.makeText(getActivity(), getActivity().getResources().getString(stringResId), Toast.LENGTH_LONG).show();
    }

    @Override
    public String getToolbarTitle() {
        GalleryParcelableDto galleryParcelableDto = getPresenter().getGalleryDto();
        // Falls back to the generic gallery string when the DTO or its title is null or empty.
        return (galleryParcelableDto != null && galleryParcelableDto.getTitle() != null && !galleryParcelableDto.getTitle().isEmpty()) ?
                galleryParcelableDto.getTitle() : getResources().getString(R.string.nav_gallery);
    }
}
