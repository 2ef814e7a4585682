/*
 * Supplies RecyclerView cards from a list of social media items, each card showing a cover image
 * and an SVG icon loaded with Glide. setSocialMediaDtos swaps the whole list and redraws every
 * row. onCreateViewHolder inflates one card layout per holder, and onBindViewHolder hands the item
 * at that position to the holder's bindView. One SVG request builder is built in the constructor
 * and shared by every holder for the icons.
 */
package com.garnotix.skodamediaservices.page.socialmedia;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import com.caverock.androidsvg.SVG;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.domain.dto.SocialMediaDto;
import com.garnotix.skodamediaservices.util.svgutils.SvgDecoder;
import com.garnotix.skodamediaservices.util.svgutils.SvgDrawableTranscoder;
import com.garnotix.skodamediaservices.util.svgutils.SvgSoftwareLayerSetter;

import java.io.InputStream;
import java.util.List;

public class SocialMediaAdapter extends RecyclerView.Adapter<SocialMediaAdapter.SocialMediaViewHolder> {

    private Context context;


    public static final String TAG = SocialMediaAdapter.class.getName();
    private List<SocialMediaDto> socialMediaList;

    /**
     * Glide pipeline for SVG icons: a Uri is read as an InputStream, decoded to SVG and transcoded
     * to a PictureDrawable for the ImageView.
     */
    private GenericRequestBuilder<Uri, InputStream, SVG, PictureDrawable> requestBuilder;


    public SocialMediaAdapter(Context context, List<SocialMediaDto> socialMediaList) {

        this.context = context;
        this.socialMediaList = socialMediaList;


        // Source streams are written to the disk cache by StreamEncoder and read back through
        // FileToStreamDecoder, so a cached icon goes through the same SvgDecoder as a freshly
        // downloaded one.
        requestBuilder = Glide.with(context)
                .using(Glide.buildStreamModelLoader(Uri.class, context), InputStream.class)
                .from(Uri.class)
                .as(SVG.class)
                .transcode(new SvgDrawableTranscoder(), PictureDrawable.class)
                .sourceEncoder(new StreamEncoder())
                .cacheDecoder(new FileToStreamDecoder<SVG>(new SvgDecoder()))
                .decoder(new SvgDecoder())
                .listener(new SvgSoftwareLayerSetter<Uri>());
    }


    /**
     * Replaces the list reference rather than copying its contents, then redraws every row;
     * passing null makes getItemCount report zero.
     */
    public void setSocialMediaDtos(List<SocialMediaDto> socialMediaList) {
        this.socialMediaList = socialMediaList;
        this.notifyDataSetChanged();
    }

    public List<SocialMediaDto> getSocialMediaList() {
        return socialMediaList;
    }

    @Override
    public SocialMediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_media, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView draws no rows instead of failing.
        return socialMediaList == null ? 0 : socialMediaList.size();
    }

    /**
     * Indexes the current list directly; position must lie between 0 and getItemCount() - 1.
     */
    public SocialMediaDto getSocialMediaItem(int position) {
        return socialMediaList.get(position);
    }


    @Override
    public void onBindViewHolder(SocialMediaViewHolder holder, int position) {
        holder.bindView(socialMediaList.get(position));
    }

    abstract class SocialMediaViewHolder extends RecyclerView.ViewHolder {
        SocialMediaViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public abstract void bindView(SocialMediaDto socialMedia);
    }


    public class CardViewHolder extends SocialMediaViewHolder {
        @BindView(R.id.layout_viewpage_item)
        FrameLayout layoutViewpageItem;

        @BindView(R.id.img_social_media_background)
        ImageView imgSocialMediaBackground;

        @BindView(R.id.img_social_media_icon)
        ImageView imgSocialMediaIcon;


        CardViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindView(SocialMediaDto socialMediaDto) {

            // Cover images load as ordinary images with both source and result cached on disk;
            // dontAnimate swaps in the loaded image without a transition from the placeholder.
            Glide.with(context)
                    .load(socialMediaDto.getCover_image())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.placeholder_v)
                    .dontAnimate()
                    .into(imgSocialMediaBackground);

            // The icon string is parsed into a Uri because the shared SVG builder takes Uri
            // models, and only the downloaded source is kept on disk.
            Uri uri = Uri.parse(socialMediaDto.getIcon());
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .load(uri)
                    .into(imgSocialMediaIcon);


        }
    }


}
