/*
 * Shows a swipeable full-screen gallery of images passed in the fragment arguments, with a caption
 * that follows the swipe and buttons to download or share the current image. onCreateView binds
 * the views. onViewCreated attaches the presenter's pager adapter to the ViewPager, reads the
 * image list and start position from the arguments, and passes the list to the presenter, which
 * forwards it to that same adapter. Both button handlers take the current item index from the
 * ViewPager and fetch the image from the presenter's list. Download goes through the system
 * DownloadManager and share through a text chooser.
 */
package com.garnotix.skodamediaservices.page.fullscreenSwipeImage;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseFragment;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.util.LayoutUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(FullscreenSwipeImagePresenter.class)
public class FullscreenSwipeImageFragment extends BaseFragment<FullscreenSwipeImagePresenter> implements IFullscreenSwipeImageView {

    public static final String TAG = FullscreenSwipeImageFragment.class.getName();

    private List<ImageDto> imageList;
    private int positionInList;
    private int lastPagePosition;

    @BindView(R.id.main_layout) RelativeLayout mainLayout;

    @BindView(R.id.txt_image_description) TextView txtImageDescription;

    @BindView(R.id.viewpager_image) ViewPager viewpagerImages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fullscreen_image, container, false);
        ButterKnife.bind(this, view);
        lastPagePosition = -1;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        super.showBackArrow();

        // The adapter already exists, created empty in the presenter's onCreate, so it can be
        // attached before any images are known; the list arrives later through setImageList.
        viewpagerImages.setAdapter(getPresenter().getImagesAdapter());
        getPresenter().getImagesAdapter().setMainLayout(mainLayout);

        // These argument keys must be used by whoever opens this fragment; if no position is
        // given, getInt returns 0, the first image.
        imageList = getArguments().getParcelableArrayList("extra_images_object");
        positionInList = getArguments().getInt("extra_image_position");

        viewpagerImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            // The caption is refreshed on every scroll callback, not only on selection; position
            // is the leftmost visible page, so while dragging from page 2 to page 3 the caption
            // stays on page 2 until page 3 settles. getImage returns null past the list's end, and
            // the caption is then left unchanged.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ImageDto image = getPresenter().getImagesAdapter().getImage(position);
                if (image != null) {
                    LayoutUtils.showOrHideText(null, image.getCaption(), txtImageDescription);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The list must reach the adapter before setCurrentItem: ViewPager ignores setCurrentItem
        // while its adapter reports zero pages, so the start position would be lost.
        if (imageList != null) {
            getPresenter().setImageList(imageList);
            viewpagerImages.setCurrentItem(positionInList);
        }
    }

    public void fileDownload(String urlValue) {

        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        String directory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES + "/Example Gallery";

        if (urlValue == null) {
            return;
        }

        String[] addressArray = urlValue.split("/");
        if (addressArray.length <= 0) {
            return;
        }

        // Only the file name part of the URL is encoded
        String filenameForEncode = addressArray[addressArray.length - 1];
        try {
            // Only the last segment is encoded, so earlier path separators are kept; a space is a
            // path's %20, not the form encoding's "+": "a/b c.jpg" becomes "a/b%20c.jpg".
            String encodedAddress = URLEncoder.encode(filenameForEncode, "UTF-8").replace("+", "%20");
            // String.replace substitutes every occurrence of the raw file name in the url, not
            // only the final segment.
            String encodedUrl = urlValue.replace(filenameForEncode, encodedAddress);
            Uri uriPath = Uri.parse(encodedUrl);
            Log.d(TAG, "fileDownload: " + encodedUrl);
            Log.d(TAG, "directory: " + directory);

            DownloadManager.Request request = new DownloadManager.Request(uriPath);
            Environment.getExternalStoragePublicDirectory(directory).mkdir();
            // The notification stays visible while downloading and after completion; the MIME type
            // is fixed to image/jpeg whatever the file's extension.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle(getString(R.string.download_started));
            request.setDescription(filenameForEncode);
            request.setMimeType("image/jpeg");
            request.setVisibleInDownloadsUi(true);
            // The destination is the gallery folder under the pictures of the app's own external
            // files dir, which needs no storage permission.
            request.setDestinationInExternalFilesDir(getActivity(), Environment.DIRECTORY_PICTURES, "Example Gallery/" + filenameForEncode);

            DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
        } catch (UnsupportedEncodingException e) {
            // The checked exception comes from URLEncoder.encode's signature; Java platforms must
            // support UTF-8, so this branch does not run in practice.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.txt_download_button)
    public void clickOnDownloadButton() {
        // The toast appears before fileDownload runs, so it shows even when fileDownload returns
        // early for a null URL.
        showToast(R.string.download_started);
        fileDownload(getPresenter().getCurrentImage(viewpagerImages.getCurrentItem()).getOriginal());
    }

    @OnClick(R.id.txt_share_button)
    public void onClickShare() {
        // Shares the original image URL as plain text rather than the image file; a null image
        // skips the chooser.
        ImageDto currentImage = getPresenter().getCurrentImage(viewpagerImages.getCurrentItem());
        if (currentImage != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL");
            shareIntent.putExtra(Intent.EXTRA_TEXT, currentImage.getOriginal());
            startActivity(Intent.createChooser(shareIntent, "Share URL"));
        }
    }

    @Override
    public void showToast(int text) {
        // Resolves the string resource id and shows it as a long toast.
        Toast.makeText(getActivity(), getResources().getString(text), Toast.LENGTH_LONG).show();
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.nav_image);
    }
}
