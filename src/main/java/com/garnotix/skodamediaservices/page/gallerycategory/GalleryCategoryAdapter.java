/*
 * Feeds gallery categories into a RecyclerView as cards that show an image and a title. The
 * adapter owns the current category list, which setGalleryCategoryDtos replaces (optionally
 * keeping only top-level entries) before asking the view to redraw. onCreateViewHolder inflates a
 * card, and onBindViewHolder hands the row's category to the holder's bindView. The abstract
 * holder base binds the annotated view fields in its constructor. The card holder loads the image
 * asynchronously with Glide, shows a gradient overlay only when an image arrives, and shows a
 * placeholder when loading fails.
 */
package com.garnotix.skodamediaservices.page.gallerycategory;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.domain.dto.GalleryCategoryDto;
import com.garnotix.skodamediaservices.util.LayoutUtils;

import java.util.ArrayList;
import java.util.List;

public class GalleryCategoryAdapter extends RecyclerView.Adapter<GalleryCategoryAdapter.GalleryCategoryViewHolder> {


    public static final String TAG = GalleryCategoryAdapter.class.getName();

    /**
     * May be null, in which case getItemCount reports zero rows. The constructor stores the list
     * as given, without copying it.
     */
    private List<GalleryCategoryDto> galleryCategoryList;

    /**
     * Used by the inner card holders for Glide requests and to resolve the placeholder drawable.
     */
    private Context context;

    public GalleryCategoryAdapter(Context context, List<GalleryCategoryDto> galleryCategoryList) {
        this.context = context;
        this.galleryCategoryList = galleryCategoryList;
    }

    @Override
    public GalleryCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery_category, parent, false));
    }

    /**
     * With showOnlyParents, builds a fresh list holding only categories whose parent is 0; for
     * example, parents [0, 5, 0] keep the first and third entries. Otherwise the given list itself
     * is stored. notifyDataSetChanged then rebinds the rows.
     */
    public void setGalleryCategoryDtos(List<GalleryCategoryDto> galleryCategoryList, boolean showOnlyParents) {
        if (showOnlyParents) {
            //Keep only top-level categories
            this.galleryCategoryList = new ArrayList<>();
            for (GalleryCategoryDto galleryCategoryDto : galleryCategoryList) {
                if (galleryCategoryDto.getParent() == 0) {
                    this.galleryCategoryList.add(galleryCategoryDto);
                }
            }
        } else {
            this.galleryCategoryList = galleryCategoryList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return galleryCategoryList == null ? 0 : galleryCategoryList.size();
    }

    /**
     * Position must lie between 0 and getItemCount() minus 1.
     */
    public GalleryCategoryDto getGalleryCategoryItem(int position) {
        return galleryCategoryList.get(position);
    }

    @Override
    public void onBindViewHolder(final GalleryCategoryViewHolder holder, final int position) {
        holder.bindView(galleryCategoryList.get(position));
    }


    /**
     * Inner rather than static, so that bindView and the Glide callbacks can reach the adapter's
     * context.
     */
    public class CardViewHolder extends GalleryCategoryViewHolder {

        @BindView(R.id.img_gallery_category)
        ImageView imgGalleryCategory;

        @BindView(R.id.img_gradient)
        View gradientImage;

        @BindView(R.id.txt_gallery_item)
        TextView txtGalleryItem;
        /**
         * The holder's last pending Glide request, kept so that the next bind can clear it before
         * starting a new one.
         */
        private SimpleTarget<GlideDrawable> imageTarget;

        CardViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(GalleryCategoryDto galleryCategoryDto) {

            // Loads into a SimpleTarget rather than the ImageView, so the gradient can be shown
            // only once an image is present; the holder's earlier load is cancelled first, so a
            // recycled holder cannot receive an earlier row's image.
            if (imageTarget != null) {
                Glide.clear(imageTarget);
            }
            imageTarget = Glide.with(context)
                    .load(galleryCategoryDto.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            imgGalleryCategory.setImageDrawable(resource);
                            gradientImage.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            // On failure the placeholder fills the image and the gradient is
                            // hidden, so a card without an image shows no overlay.
                            imgGalleryCategory.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.placeholder_v));
                            gradientImage.setVisibility(View.GONE);
                        }
                    });

            LayoutUtils.showOrHideText(null, galleryCategoryDto.getTitle(), txtGalleryItem);
        }

    }

    abstract class GalleryCategoryViewHolder extends RecyclerView.ViewHolder {

        GalleryCategoryViewHolder(View itemView) {
            super(itemView);
            // Runs in the base constructor on the concrete holder, so the card holder's @BindView
            // fields are filled before any bindView call.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called from onBindViewHolder each time a row is shown, including when a holder is reused
         * for another row.
         */
        public abstract void bindView(GalleryCategoryDto galleryCategoryDto);
    }

}
