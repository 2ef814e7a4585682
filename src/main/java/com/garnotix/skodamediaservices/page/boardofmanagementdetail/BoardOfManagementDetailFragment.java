/*
 * Shows one board-of-management member. After the view is created, the fragment passes the manager
 * id from its arguments to the presenter and sets up a four-column gallery grid; the presenter
 * then calls showManager and bindGalleryItems. showManager fills the name and position, renders
 * the styled HTML content in a WebView and loads the cover image with Glide. Gallery taps open a
 * fullscreen video or swipe-image fragment through MainActivity. The download and share buttons
 * and the screen names read the presenter's cached record, so they rely on it having been loaded.
 */
package com.garnotix.skodamediaservices.page.boardofmanagementdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseFragment;
import com.garnotix.skodamediaservices.domain.dto.BoardOfManagementDto;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.domain.dto.PdfLinkDto;
import com.garnotix.skodamediaservices.page.articleDetail.GalleryAdapter;
import com.garnotix.skodamediaservices.page.fullscreenSwipeImage.FullscreenSwipeImageFragment;
import com.garnotix.skodamediaservices.page.fullscreenvideo.FullscreenVideoFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.util.IntentUtils;
import com.garnotix.skodamediaservices.util.LayoutUtils;
import com.garnotix.skodamediaservices.util.recyclerview.DividerItemDecorationBetweenAdjacent;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(BoardOfManagementDetailPresenter.class)
public class BoardOfManagementDetailFragment extends BaseFragment<BoardOfManagementDetailPresenter> implements IBoardOfManagementDetailView {
    public static final String TAG = BoardOfManagementDetailFragment.class.getName();

    @BindView(R.id.img_image)
    ImageView imgImage;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_position)
    TextView txtPosition;
    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.txt_gallery_image_amount)
    TextView txtGalleryImageAmount;
    @BindView(R.id.recycler_gallery)
    RecyclerView galleryRecyclerView;
    private GalleryAdapter galleryAdapter;
    private Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_board_of_management_detail, container, false);
        // The unbinder is kept so that onDestroyView can release the bound views and button
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null until onCreateView binds a new view, so nothing may
        // touch them between the two.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.showBackArrow();

        // If the "extra_manager_id" key is missing, the id defaults to 0. getArguments() must be
        // non-null, or this line throws.
        getPresenter().setManagerId(getArguments().getLong("extra_manager_id", 0L));
        // bindGalleryItems uses the galleryAdapter created here, so this must run before the
        // presenter delivers gallery images.
        initGalleryRecyclerView();
    }

    @Override
    public void showManager(final BoardOfManagementDto boardOfManagementDto) {
        LayoutUtils.showOrHideText(null, boardOfManagementDto.getName(), txtName);
        LayoutUtils.showOrHideText(null, boardOfManagementDto.getPosition(), txtPosition);

        // addStyles returns null when either the stored stylesheet or the content is missing, and
        // that null is then loaded as the page body.
        String body = getPresenter().addStyles(boardOfManagementDto.getContent());

        // JavaScript is enabled before loading so that scripts inside the content can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL("", body, "text/html", "UTF-8", "");

        // Without a cover image, imgImage is left untouched and not even the placeholder is shown.
        if (boardOfManagementDto.getCoverImage() != null) {
            Glide.with(getActivity())
                    .load(boardOfManagementDto.getCoverImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .placeholder(R.drawable.placeholder_v)
                    .into(imgImage);
        }
    }

    @Override
    public void bindGalleryItems(final List<ImageDto> images) {
        // Only the image list reaches the adapter. The count text formats the list size into
        // gallery_item_amount, so 12 images give that string with 12. A null list throws at
        // size().
        galleryAdapter.setData(images, null, null);
        txtGalleryImageAmount.setText(getResources().getString(R.string.gallery_item_amount, images.size()));
    }

    private void initGalleryRecyclerView() {
        // Only image and video taps lead anywhere; taps on file items are ignored.
        galleryAdapter = new GalleryAdapter(getActivity(), false, new GalleryAdapter.OnClickListener() {
            @Override
            public void clickOnImageItem(List<ImageDto> imageList, int positionInList, ImageDto video, boolean isVideoItem) {
                redirectToFullscreenImageActivity(imageList, positionInList, video, isVideoItem);
            }

            @Override
            public void clickOnFileItem(PdfLinkDto item) {
            }
        });
        // The grid has four columns. Nested scrolling is disabled so that the grid moves with its
        // scrolling parent rather than scrolling on its own.
        galleryRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        galleryRecyclerView.setNestedScrollingEnabled(false);
        galleryRecyclerView.setAdapter(galleryAdapter);
        galleryRecyclerView.addItemDecoration(new DividerItemDecorationBetweenAdjacent(getActivity(), R.drawable.recycler_view_divider));
    }

    private void redirectToFullscreenImageActivity(List<ImageDto> imageList, int positionInList, ImageDto video, boolean isVideoItem) {
        // The list is copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        final ArrayList<ImageDto> list = new ArrayList<>(imageList);

        Bundle imageBundle = new Bundle();
        // For a video, the bundle gets a screen name of the nav title plus the manager name plus
        // "/Video/" plus the caption, and the video itself. For images, it gets the nav title, the
        // name and "/Images", the tapped position and the whole list.
        if (isVideoItem) {
            imageBundle.putString("screenName", getString(R.string.nav_board_of_management) + getPresenter().getBoardOfManagementDto().getName() + "/Video/" + video.getCaption());
            imageBundle.putParcelable("extra_video_object", video);
        } else {
            imageBundle.putString("screenName", getString(R.string.nav_board_of_management) + getPresenter().getBoardOfManagementDto().getName() + "/Images");
            imageBundle.putInt("extra_image_position", positionInList);
            imageBundle.putParcelableArrayList("extra_images_object", list);
        }
        ((MainActivity) getActivity()).replaceFragment(isVideoItem ?
                        FullscreenVideoFragment.class.getName() :
                        FullscreenSwipeImageFragment.class.getName()
                , imageBundle, false);
    }

    @OnClick(R.id.btn_download)
    public void onClickDownload() {
        // Opens the manager's CV URL through IntentUtils, using the record cached in the
        // presenter.
        IntentUtils.intentSendUrlToBrowser(getActivity(), getPresenter().getBoardOfManagementDto().getCv());
    }

    @OnClick(R.id.btn_share)
    public void clickOnShareButton() {
        // Shares the manager's link as plain text through the system chooser, so the user picks
        // the target app.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL");
        i.putExtra(Intent.EXTRA_TEXT, getPresenter().getBoardOfManagementDto().getLink());
        startActivity(Intent.createChooser(i, "Share URL"));
    }

    @Override
    public String getToolbarTitle() {
        // The title is the same section name for every manager; the name appears only in the body.
        return getResources().getString(R.string.nav_board_of_management);
    }

}
