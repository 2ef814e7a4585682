/*
 * Shows an article's images, videos and PDF files in a RecyclerView grid, collapsed by default to
 * at most eleven items plus a "show more" cell. setData stores the three source lists, and
 * refreshImageView rebuilds two display lists: showImages (images, then videos, then the
 * placeholder) and showFiles. Adapter positions run through the image cells, then the files, with
 * the placeholder moved to the very end. getItemViewType, getFileItem and getImageItem each
 * re-derive that mapping from the list sizes. Clicks on real items go to the OnClickListener,
 * while the placeholder switches showAll on and rebuilds the lists.
 */
package com.garnotix.skodamediaservices.page.articleDetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.domain.dto.PdfLinkDto;
import com.garnotix.skodamediaservices.util.recyclerview.SquareFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {


    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; any other value makes onCreateViewHolder return null.
     */
    private static final int IMAGE_ITEM = 1;
    private static final int FILE_ITEM = 2;

    /**
     * Source lists exactly as passed to setData. They may be null, which refreshImageView treats
     * as empty, and the image click handler reads images and videos directly.
     */
    private List<ImageDto> images = new ArrayList<>();
    private List<ImageDto> videos = new ArrayList<>();
    private List<PdfLinkDto> files = new ArrayList<>();


    /**
     * Display lists rebuilt by refreshImageView; in collapsed mode showImages can end with a
     * placeholder ImageDto captioned "show_more".
     */
    private List<ImageDto> showImages = new ArrayList<>();
    private List<PdfLinkDto> showFiles = new ArrayList<>();

    private Context context;
    /**
     * When false, the grid is collapsed. setShowAll only stores the flag, so the display lists
     * change at the next refreshImageView.
     */
    private boolean showAll;

    private Drawable placeholderDrawable;

    private final OnClickListener onClickListener;

    public GalleryAdapter(Context context, boolean showAll, OnClickListener onClickListener) {
        this.context = context;
        this.showAll = showAll;
        this.onClickListener = onClickListener;
        // Loaded once and shared by every image load as its placeholder.
        placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.placeholder_m);
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        GalleryViewHolder gvh = null;
        switch (viewType) {
            case IMAGE_ITEM:
                gvh = new ImagesViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_image_view, parent, false));
                break;
            case FILE_ITEM:
                gvh = new FilesViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_file_view, parent, false));
        }

        return gvh;
    }

    @Override
    public int getItemViewType(int position) {

        // In collapsed mode a total of exactly 12 arises only when the placeholder was added (11
        // items plus it). In expanded mode 12 can be a real item count, hence the !showAll check.
        boolean showMoreVisible = showImages.size() + showFiles.size() == 12 && !showAll;

        // the "show more" item sits at the end of showImages but is displayed after the files
        int imageLastPosition = showImages.size() - (showMoreVisible ? 1 : 0);
        // Example, collapsed with 8 images and 5 files: showImages holds 9 entries (with the
        // placeholder) and showFiles holds 3, so imageLastPosition is 8 and filesLastPosition is
        // 11. Positions 8 to 10 are files, while 0 to 7 and 11 are image cells.
        int filesLastPosition = showImages.size() + showFiles.size() - (showMoreVisible ? 1 : 0);

        if (position >= imageLastPosition && position < filesLastPosition) {
            return FILE_ITEM;
        } else {
            return IMAGE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case IMAGE_ITEM:
                holder.bindImageView(getImageItem(position), onClickListener);
                break;
            case FILE_ITEM:
                holder.bindFileView(getFileItem(position), onClickListener);
                break;
        }
    }

    /**
     * Subtracts the image cells that come before the files, leaving out the placeholder when it is
     * shown. With the example above, position 8 gives 8 - (9 - 1) = 0. Unlike getItemViewType,
     * showMoreVisible here ignores showAll, but only the collapsed branch reads it.
     */
    private PdfLinkDto getFileItem(int position) {

        boolean showMoreVisible = showImages.size() + showFiles.size() == 12;

        return showAll ?
                showFiles.get(position - showImages.size())
                : showFiles.get(position - (showImages.size() - (showMoreVisible ? 1 : 0)));
    }

    /**
     * In collapsed mode the last position is the placeholder, which is stored as the last element
     * of showImages; position 11 with 9 image entries returns showImages.get(8). Any other
     * position indexes showImages directly, because image cells come first.
     */
    private ImageDto getImageItem(int position) {
        boolean showMoreVisible = showImages.size() + showFiles.size() == 12;
        if(!showAll
                && (position == showImages.size() + showFiles.size() - (showMoreVisible ? 1 : 0))){
            return showImages.get(showImages.size() - (showMoreVisible ? 1 : 0));

        }
        return showImages.get(position);
    }

    @Override
    public int getItemCount() {

        int res = 0;
        if(showImages != null){
            res += showImages.size();
        }
        if(showFiles != null){
            res += showFiles.size();
        }
        return res;
    }

    /**
     * Keeps references to the given lists rather than copies, and rebuilds the display lists right
     * away using the current showAll flag.
     */
    public void setData(List<ImageDto> images, List<ImageDto> videos, List<PdfLinkDto> files) {
        this.images = images;
        this.videos = videos;
        this.files = files;
        refreshImageView();
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    /**
     * Collapsed mode fills at most 11 slots in order: images first, then videos, then files, each
     * taking only what the earlier ones left.
     */
    private void refreshImageView() {

        showImages.clear();
        showFiles.clear();

        int imagesSize = images == null ? 0 : images.size();
        int videosSize = videos == null ? 0 : videos.size();
        int filesSize = files == null ? 0 : files.size();

        if (showAll) {
            if (!(images == null || images.isEmpty())) {
                showImages.addAll(images);
            }
            if (!(videos == null || videos.isEmpty())) {
                showImages.addAll(videos);
            }
            if (!(files == null || files.isEmpty())) {
                showFiles.addAll(files);
            }

        } else {
            if (images != null) {
                int max = images.size() < 11 ? images.size() : 11;
                for (int i = 0; i < max; i++) {
                    showImages.add(images.get(i));
                }
            }
            if (videos != null) {
                // The slots that images left out of 11. This is never negative, because images
                // take at most 11; for example, 7 images leave room for 4 videos.
                int max = 12 - showImages.size() - 1;
                max = videos.size() < max ? videos.size() : max;
                for (int i = 0; i < max; i++) {
                    showImages.add(videos.get(i));
                }
            }

            if (files != null) {
                // showFiles was just cleared, so this is 11 minus the image and video count.
                int max = 12 - showImages.size() - showFiles.size() - 1;
                max = files.size() < max ? files.size() : max;
                for (int i = 0; i < max; i++) {
                    showFiles.add(files.get(i));
                }
            }

            // Example: 9 images, 1 video and 3 files fill 9 + 1 + 1 = 11 slots, and the total of
            // 13 exceeds 11, so the placeholder is added and the grid shows 12 cells. With exactly
            // 11 items, all of them fit and no placeholder is added.
            if (imagesSize + videosSize + filesSize > 11) {
                showImages.add(new ImageDto("show_more", null, null, null, null, null));
            }
        }
        // A full refresh, because list sizes and view types can all change.
        notifyDataSetChanged();
    }

    /**
     * Returns the live display list, which may end with the placeholder entry.
     */
    public List<ImageDto> getImages() {
        return showImages;
    }

    /**
     * Base holder that lets one adapter type hold both kinds of cell; each subclass implements
     * only the bind method for its own kind and leaves the other empty.
     */
    abstract class GalleryViewHolder extends RecyclerView.ViewHolder {
        GalleryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public abstract void bindFileView(PdfLinkDto pdfLinkDto, OnClickListener onClickListener);

        public abstract void bindImageView(ImageDto imageDto, OnClickListener onClickListener);
    }

    protected class FilesViewHolder extends GalleryViewHolder {

        @BindView(R.id.main_layout)
        SquareFrameLayout mainLayout;

        @BindView(R.id.txt_show_more)
        TextView showMoreTextView;

        @BindView(R.id.img_pdf_icon)
        ImageView pdfIcon;

        public FilesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindImageView(ImageDto imageDto, OnClickListener onClickListener) {

        }

        @Override
        public void bindFileView(PdfLinkDto pdfLinkDto, OnClickListener onClickListener) {

            // A caption of "show_more" turns the cell into the expand control; its click sets
            // showAll and rebuilds the lists.
            if (!TextUtils.isEmpty(pdfLinkDto.getCaption()) && pdfLinkDto.getCaption().equals("show_more")) {
                pdfIcon.setVisibility(View.GONE);
                showMoreTextView.setVisibility(View.VISIBLE);
                showMoreTextView.setOnClickListener(v -> {
                    GalleryAdapter.this.setShowAll(true);
                    GalleryAdapter.this.refreshImageView();
                });
            } else {
                showMoreTextView.setVisibility(View.GONE);
                pdfIcon.setVisibility(View.VISIBLE);
                mainLayout.setOnClickListener(v -> onClickListener.clickOnFileItem(pdfLinkDto));
            }
        }
    }

    protected class ImagesViewHolder extends GalleryViewHolder {

        @BindView(R.id.main_layout)
        SquareFrameLayout mainLayout;

        @BindView(R.id.img_gallery_item)
        ImageView galleryImageView;

        @BindView(R.id.txt_show_more)
        TextView showMoreTextView;

        @BindView(R.id.img_youtube_icon)
        ImageView youtubeIcon;


        public ImagesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindFileView(PdfLinkDto pdfLinkDto, OnClickListener onClickListener) {
        }

         @Override
        public void bindImageView(ImageDto imageDto, OnClickListener onClickListener) {
            if (!TextUtils.isEmpty(imageDto.getCaption()) && imageDto.getCaption().equals("show_more")) {
                youtubeIcon.setVisibility(View.GONE);
                showMoreTextView.setVisibility(View.VISIBLE);
                // Expanding replaces the collapsed lists with every item and notifies the adapter.
                mainLayout.setOnClickListener(v -> {
                    GalleryAdapter.this.setShowAll(true);
                    GalleryAdapter.this.refreshImageView();
                });
            } else {
                showMoreTextView.setVisibility(View.GONE);
                // The index is taken from images only, so for a video, or without images, it is
                // -1 and the isVideoItem flag marks the case.
                mainLayout.setOnClickListener(v -> onClickListener.clickOnImageItem(
                        images,
                        images == null ? -1 : images.indexOf(imageDto),
                        imageDto,
                        videos != null && !videos.isEmpty() && videos.contains(imageDto)));
                // The play icon marks cells whose ImageDto is found in videos, which relies on
                // ImageDto equality.
                youtubeIcon.setVisibility(videos == null || videos.isEmpty() || !videos.contains(imageDto) ? View.GONE : View.VISIBLE);
                // The memory cache is skipped while every result is kept on disk. thumbnail(0.2f)
                // first shows a copy at a fifth of the target size, and dontAnimate prevents a
                // fade when the full image replaces it.
                Glide.with(context)
                        .load(imageDto.getThumbnail())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(placeholderDrawable) // shown while loading
                        .thumbnail(0.2f)
                        .dontAnimate()
                        .into(galleryImageView);
            }
        }
    }

    /**
     * Callback for item clicks; the show-more cell is handled inside the adapter and never reaches
     * it.
     */
    public interface OnClickListener {

        /**
         * images is the full source list, index is the clicked item's position in it (or -1), and
         * isVideoItem tells whether the item came from videos.
         */
        void clickOnImageItem(List<ImageDto> images, int index, ImageDto selectedImageDto, boolean isVideoItem);

        void clickOnFileItem(PdfLinkDto pdfLinkDto);

    }
}
