/*
 * Walks the gallery from the main screen down the Cars > Model A path to a grid of two images and
 * two videos. From there it opens fullscreen image and video pages and checks download requests,
 * the share text and the YouTube and Vimeo players. Two adapter tests run without the page flow: a
 * recycled category row must not keep another row's image, and a video cell reports its click with
 * index -1. The last test starts DownloadImageService directly and counts prefixed files in the
 * public Downloads folder, so each save must add a file.
 */
package com.garnotix.skodamediaservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.garnotix.skodamediaservices.domain.dto.GalleryCategoryDto;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.domain.dto.PdfLinkDto;
import com.garnotix.skodamediaservices.page.articleDetail.GalleryAdapter;
import com.garnotix.skodamediaservices.page.fullscreenSwipeImage.FullscreenSwipeImageFragment;
import com.garnotix.skodamediaservices.page.fullscreenvideo.FullscreenVideoFragment;
import com.garnotix.skodamediaservices.page.gallery.GalleryFragment;
import com.garnotix.skodamediaservices.page.gallerycategory.GalleryCategoryAdapter;
import com.garnotix.skodamediaservices.page.gallerycategory.GalleryCategoryFragment;
import com.garnotix.skodamediaservices.page.gallerysubcategory.GallerySubCategoryFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.service.DownloadImageService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GalleryJobsTest extends AppTest {

    /**
     * Unlike scrolling helpers, this only waits for the holder, so it works only for positions
     * already laid out on screen.
     */
    private static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.txt_gallery_item)).getText().toString();
    }

    private static RecyclerView list(Fragment page) {
        return (RecyclerView) page.getView().findViewById(android.R.id.list);
    }

    /**
     * Gallery > Cars > Model A > Model A launch: the grid of two images and two videos.
     */
    private static RecyclerView openGallery(MainActivity main) {
        tap(main.findViewById(R.id.txt_gallery));
        waitFor(() -> page(main) instanceof GalleryCategoryFragment);
        RecyclerView top = list(page(main));
        waitFor(() -> top.getAdapter().getItemCount() == 2);
        assertEquals("Cars", label(row(top, 0)));
        tap(row(top, 0));
        // The sub-category page is the same fragment class, so the wait also demands a different
        // list instance before reading children.
        waitFor(() -> page(main) instanceof GalleryCategoryFragment && list(page(main)) != top);
        RecyclerView children = list(page(main));
        waitFor(() -> children.getAdapter().getItemCount() == 2);
        assertEquals("Model A", label(row(children, 0)));
        assertEquals("Model B", label(row(children, 1)));
        tap(row(children, 0));
        waitFor(() -> page(main) instanceof GallerySubCategoryFragment);
        RecyclerView galleries = list(page(main));
        waitFor(() -> galleries.getAdapter().getItemCount() == 1);
        tap(row(galleries, 0));
        waitFor(() -> page(main) instanceof GalleryFragment);
        RecyclerView grid = list(page(main));
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        return grid;
    }

    private static int savedImages() {
        // list() returns null when the Downloads directory does not exist yet, and the loop guard
        // then gives 0.
        String[] names = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list();
        int saved = 0;
        for (int i = 0; names != null && i < names.length; i++) {
            saved += names[i].startsWith("SkodaMedia_") ? 1 : 0;
        }
        return saved;
    }

    @Test
    public void recycledCategoryRowsShowOnlyTheirOwnImageAndAVideoOpensWithoutImages() {
        MainActivity main = openMain();
        // Image URLs are built on the test server base taken from the system property.
        String url = System.getProperty("twitter.api.url") + "images/";
        List<GalleryCategoryDto> categories = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            GalleryCategoryDto category = new GalleryCategoryDto();
            category.setTitle("Category " + i);
            // Only category 0 has an image. Row 0's holder is reused for row 1, which has none, so
            // it must not still show a GlideDrawable.
            category.setImage(i == 0 ? url + "recycled-category.png" : null);
            categories.add(category);
        }
        assertFalse(recycledRowImage(main, new GalleryCategoryAdapter(main, categories), 0, 1, R.id.img_gallery_category)
                instanceof GlideDrawable);

        List<Integer> opened = new ArrayList<>();
        GalleryAdapter grid = new GalleryAdapter(main, false, new GalleryAdapter.OnClickListener() {
            @Override
            public void clickOnImageItem(List<ImageDto> images, int index, ImageDto selected, boolean isVideoItem) {
                // Records the index only for video clicks and 0 otherwise, so the -1 below proves
                // both the video flag and the index.
                opened.add(isVideoItem ? index : 0);
            }

            @Override
            public void clickOnFileItem(PdfLinkDto pdfLinkDto) {
            }
        });
        ImageDto video = new ImageDto("Film", url + "film.png", url + "film.png", url + "film.png", null, null);
        // Only the images list is given, so position 0 is the single video cell.
        grid.setData(null, new ArrayList<>(Collections.singletonList(video)), null);
        // Using the raw Adapter type lets the test create and bind one cell itself without a
        // RecyclerView layout.
        RecyclerView.Adapter cells = grid;
        RecyclerView.ViewHolder cell = cells.createViewHolder(new FrameLayout(main), grid.getItemViewType(0));
        cells.bindViewHolder(cell, 0);
        cell.itemView.findViewById(R.id.main_layout).performClick();
        // A video opened on its own is reported with index -1 rather than its position 0.
        assertEquals(Collections.singletonList(-1), opened);
    }

    @Test
    public void galleryImageOpensFullscreenWithDownloadAndShare() {
        MainActivity main = openMain();
        RecyclerView grid = openGallery(main);
        // Grid position 1 is the second image, whose description is "Side view".
        tap(row(grid, 1));
        waitFor(() -> page(main) instanceof FullscreenSwipeImageFragment);
        View image = page(main).getView();
        waitFor(() -> "Side view".contentEquals(((TextView) image.findViewById(R.id.txt_image_description)).getText()));

        tap(image.findViewById(R.id.txt_download_button));
        assertEquals("Download started", ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // Checks both id 0 and id 1, so the assertion holds whichever first id the download shadow
        // assigns.
        DownloadManager.Request request = shadowOf(downloads).getRequest(0) != null
                ? shadowOf(downloads).getRequest(0) : shadowOf(downloads).getRequest(1);
        assertTrue(shadowOf(request).getUri().toString().endsWith("images/g801-2.png"));
        // The file lands under the app's external Pictures folder, in a subfolder named after the
        // gallery.
        assertEquals(new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Example Gallery/g801-2.png").getPath(),
                shadowOf(request).getDestination().getPath());
        // A space in the file name is asked for as %20.
        ((FullscreenSwipeImageFragment) page(main)).fileDownload(System.getProperty("twitter.api.url") + "images/side view.png");
        assertEquals(2, shadowOf(downloads).getRequestCount());
        boolean escaped = false;
        // Scans ids 0 to 2 so the escaped request is found whatever ids the two requests got.
        for (long id = 0; id <= 2; id++) {
            DownloadManager.Request asked = shadowOf(downloads).getRequest(id);
            escaped |= asked != null && shadowOf(asked).getUri().toString().endsWith("images/side%20view.png");
        }
        assertTrue(escaped);

        tap(image.findViewById(R.id.txt_share_button));
        Intent share = shadowOf(main).getNextStartedActivity();
        // The share chooser wraps an intent whose text ends with the shown image's URL.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("images/g801-2.png"));
    }

    @Test
    public void galleryVideosPlayOnYoutubeOrVimeo() {
        MainActivity main = openMain();
        RecyclerView grid = openGallery(main);
        // Grid position 2 is the YouTube video and position 3 the Vimeo one.
        tap(row(grid, 2));
        waitFor(() -> page(main) instanceof FullscreenVideoFragment);
        View youtube = page(main).getView();
        waitFor(() -> youtube.findViewById(R.id.txt_video_description) != null
                && "Launch film".contentEquals(((TextView) youtube.findViewById(R.id.txt_video_description)).getText()));
        Fragment player = page(main).getChildFragmentManager().findFragmentById(R.id.youtube_fragment);
        // The link's query also holds a flag without a value.
        assertEquals("YouTube abc123XYZ", ((TextView) player.getView()).getText().toString());

        main.onBackPressed();
        waitFor(() -> page(main) instanceof GalleryFragment);
        tap(row(list(page(main)), 3));
        waitFor(() -> page(main) instanceof FullscreenVideoFragment);
        WebView vimeo = (WebView) page(main).getView().findViewById(R.id.vimeho_view);
        waitFor(() -> shadowOf(vimeo).getLastLoadData() != null);
        // The Vimeo page is loaded as HTML data that embeds the player URL with the video id.
        assertTrue(shadowOf(vimeo).getLastLoadData().data.contains("player.vimeo.com/video/76979871"));
    }

    @Test
    public void downloadServiceBroadcastShowsItsToast() {
        openMain();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadImageService.class);
        intent.putExtra("extra_image_url", System.getProperty("twitter.api.url") + "images/g801-1.png");
        // Counts before starting, because the public Downloads folder may already hold prefixed
        // files, so only the increase is checked.
        int saved = savedImages();
        // Creates the service and delivers the intent with flags 0 and start id 1.
        Robolectric.buildService(DownloadImageService.class, intent).create().startCommand(0, 1);
        waitFor(() -> "Download finished".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> savedImages() == saved + 1);
        // A second save in the same minute gets its own file.
        Robolectric.buildService(DownloadImageService.class, intent).create().startCommand(0, 1);
        // Two starts with the same URL must leave two new files, not one overwritten file.
        waitFor(() -> savedImages() == saved + 2);
    }
}
