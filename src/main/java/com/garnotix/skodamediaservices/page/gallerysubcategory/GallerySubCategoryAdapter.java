/*
 * Feeds a list of gallery categories into a RecyclerView as cards, each showing an image loaded
 * through Glide and a title. The list can be swapped through setGalleryCategoryDtos, which redraws
 * everything, and a null list counts as empty. onCreateViewHolder always builds a
 * CardViewHolderSub, whose views are bound by ButterKnife in the shared base holder's constructor.
 * onBindViewHolder passes the item at the given position to that holder's bindView.
 */
package com.garnotix.skodamediaservices.page.gallerysubcategory;

import android.content.Context;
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
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.domain.dto.GalleryCategoryDto;
import com.garnotix.skodamediaservices.util.LayoutUtils;

import java.util.List;

public class GallerySubCategoryAdapter extends RecyclerView.Adapter<GallerySubCategoryAdapter.GallerySubCategoryViewHolder> {
    public static final String TAG = GallerySubCategoryAdapter.class.getName();

    private Context context;
    /**
     * Holds the caller's list reference, not a copy, so changes the caller makes to it show up on
     * the next bind; may be null.
     */
    private List<GalleryCategoryDto> galleryCategoryList;

    public GallerySubCategoryAdapter(Context context, List<GalleryCategoryDto> galleryCategoryDtos) {
        this.context = context;
        this.galleryCategoryList = galleryCategoryDtos;
    }


    @Override
    public GallerySubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolderSub(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_category, parent, false));
    }


    /**
     * Replaces the reference and calls notifyDataSetChanged, so every visible row is rebound;
     * passing null empties the list.
     */
    public void setGalleryCategoryDtos(List<GalleryCategoryDto> galleryCategoryDtos) {
        this.galleryCategoryList = galleryCategoryDtos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return galleryCategoryList == null ? 0 : galleryCategoryList.size();
    }

    /**
     * No checks: throws NullPointerException when the list is null and IndexOutOfBoundsException
     * for a position outside 0 to size-1.
     */
    public GalleryCategoryDto getGalleryCategoryItem(int position) {
        return galleryCategoryList.get(position);
    }

    @Override
    public void onBindViewHolder(GallerySubCategoryViewHolder holder, int position) {
        GalleryCategoryDto dto = galleryCategoryList.get(position);
        holder.bindView(dto);
    }

    abstract class GallerySubCategoryViewHolder extends RecyclerView.ViewHolder {

        GallerySubCategoryViewHolder(View itemView) {
            super(itemView);

            // Binding in the base constructor means every subclass's @BindView fields are filled
            // as soon as the holder exists.
            ButterKnife.bind(this, itemView);
        }

        public abstract void bindView(GalleryCategoryDto galleryCategoryDto);
    }


    public class CardViewHolderSub extends GallerySubCategoryViewHolder {
        @BindView(R.id.txt_gallery_item)
        TextView txtGalleryItem;
        @BindView(R.id.img_gallery_category)
        ImageView imgGalleryCategory;

        CardViewHolderSub(View itemView) {
            super(itemView);
        }


        @Override
        public void bindView(GalleryCategoryDto galleryCategoryDto) {
            // DiskCacheStrategy.ALL caches both the fetched and the transformed image on disk. The
            // placeholder shows until loading finishes, and dontAnimate skips the fade-in, which
            // also avoids a visible flicker when a recycled holder is reused.
            Glide.with(context)
                    .load(galleryCategoryDto.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .placeholder(R.drawable.placeholder_v)
                    .into(imgGalleryCategory);
            LayoutUtils.showOrHideText(null, galleryCategoryDto.getTitle(), txtGalleryItem);
        }
    }
}
