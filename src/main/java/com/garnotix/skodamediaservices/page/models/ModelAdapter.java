/*
 * Feeds an expandable list of model groups, where each group row shows a title and icon and each
 * child row shows a title, a chosen image and a click action. The library calls the create methods
 * to inflate rows and the bind methods with a group and a child index. The adapter casts each
 * group to ModelParentDto and hands the matching DTO to the holder. Child clicks go to the
 * listener given in the constructor, and both holders load images with the adapter's context.
 */
package com.garnotix.skodamediaservices.page.models;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.domain.dto.ModelChildDto;
import com.garnotix.skodamediaservices.domain.dto.ModelParentDto;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public class ModelAdapter extends ExpandableRecyclerViewAdapter<ModelAdapter.ModelParentViewHolder, ModelAdapter.ModelChildViewHolder> {

    private Context context;
    private OnChildItemClickListener listener;

    /**
     * Every group must be a ModelParentDto, because both bind methods cast each group to that
     * type.
     */
    public ModelAdapter(Context context, OnChildItemClickListener listener, @NonNull List<? extends ExpandableGroup> groups) {
        super(groups);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ModelParentViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_model_parent, parent, false);
        return new ModelParentViewHolder(view);
    }

    @Override
    public ModelChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_model_child, parent, false);
        return new ModelChildViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(ModelChildViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        ModelParentDto modelParent = (ModelParentDto) group;
        // childIndex is the position within this group's item list; for example, index 2 returns
        // the group's third ModelChildDto.
        final ModelChildDto modelChild = modelParent.getItems().get(childIndex);
        holder.bind(modelChild, listener);
    }

    @Override
    public void onBindGroupViewHolder(ModelParentViewHolder holder, int flatPosition, ExpandableGroup group) {
        ModelParentDto modelParent = (ModelParentDto) group;
        holder.bind(modelParent);
    }

    public class ModelParentViewHolder extends GroupViewHolder {

        @BindView(R.id.title_tv)
        TextView title;
        @BindView(R.id.image_iv)
        ImageView image;

        public ModelParentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(@NonNull ModelParentDto model) {
            title.setText(model.getTitle());
            // Icons are cached on disk in both original and resized form and are shown without a
            // fade animation.
            Glide.with(context)
                    .load(model.getIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(image);
        }
    }

    public class ModelChildViewHolder extends ChildViewHolder {

        /**
         * This field hides the ViewHolder's own itemView, so the click listener in bind attaches
         * to the layout with id item_view.
         */
        @BindView(R.id.item_view)
        LinearLayout itemView;
        @BindView(R.id.title_tv)
        TextView title;
        @BindView(R.id.image_iv)
        ImageView image;

        public ModelChildViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(@NonNull ModelChildDto model, OnChildItemClickListener listener) {
            title.setText(model.getTitle());
            // The lambda captures this model, so a recycled row reports whichever child it was
            // last bound to; the listener must be non-null by the time the row is clicked.
            itemView.setOnClickListener(view -> listener.onChildItemClick(model));

            // load picture
            String url = null;
            // Scans the images in list order and stops at the first whose type, or else whose
            // caption, is exactly "menu_image", taking its medium URL. For example, given an image
            // with type "gallery" and caption "menu_image" followed by one with type "menu_image",
            // the scan stops at the first because its caption matches.
            for(ImageDto imageDto: model.getImages()){
                if(!TextUtils.isEmpty(imageDto.getType()) && imageDto.getType().equals("menu_image")){
                    url = imageDto.getMedium();
                    if(TextUtils.isEmpty(url)){
                        url = imageDto.getMedium();
                    }
                    break;
                }
                else if(!TextUtils.isEmpty(imageDto.getCaption()) && imageDto.getCaption().equals("menu_image")) {
                    url = imageDto.getMedium();
                    if(!TextUtils.isEmpty(url)){
                        url = imageDto.getMedium();
                    }
                    break;
                }
            }

            // Glide loads only a non-empty URL; without one the recycled row's earlier image is
            // cleared.
            if(!TextUtils.isEmpty(url)) {
                Glide.with(ModelAdapter.this.context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(image);
            } else {
                Glide.clear(image);
            }
        }

    }

    public interface OnChildItemClickListener{
        void onChildItemClick(ModelChildDto model);
    }
}
