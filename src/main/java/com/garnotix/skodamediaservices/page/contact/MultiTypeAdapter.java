/*
 * Shows a flat list of ContactItemDto entries in a RecyclerView as two kinds of row: category
 * headers and contacts. getItemViewType reads each item's type, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills that holder from the item's ContactDto or
 * ContactCategoryDto. The list reference is shared state that setData replaces before calling
 * notifyDataSetChanged. The listener is read only when a contact row binds, so it should be set
 * before rows are shown.
 */
package com.garnotix.skodamediaservices.page.contact;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.garnotix.skodamediaservices.domain.dto.ContactCategoryDto;
import com.garnotix.skodamediaservices.domain.dto.ContactDto;
import com.garnotix.skodamediaservices.domain.dto.ContactItemDto;
import com.garnotix.skodamediaservices.util.LayoutUtils;

import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter {
    public static final String TAG = MultiTypeAdapter.class.getName();

    /**
     * Used by Glide in ContactViewHolder to load contact photos.
     */
    private Context context;
    /**
     * May be null; getItemCount then reports 0, so no row asks for an item.
     */
    private List<ContactItemDto> list;
    /**
     * Null until setListener is called; while null, contact rows get no click handlers.
     */
    private IOnClickListener listener;

    public MultiTypeAdapter(Context context, List<ContactItemDto> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the caller's list by reference. Changing that list later without a notify call leaves
     * the RecyclerView out of step with it.
     */
    public void setData(List<ContactItemDto> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Rows that are already bound pick up a new listener only when they are bound again.
     */
    public void setListener(IOnClickListener listener) {
        this.listener = listener;
    }

    // View types: TYPE_CATEGORY is a category header, TYPE_CONTACT a contact
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than these two leaves this null, which RecyclerView does not accept; a
        // null item or null list gives type 0 and so fails here.
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case ContactItemDto.TYPE_CONTACT:
                vh = new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
                break;
            case ContactItemDto.TYPE_CATEGORY:
                vh = new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_category, parent, false));
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactItemDto dto = list.get(position);

        if (dto != null) {
            // The cast is valid only because the holder was created for the type getItemViewType
            // returned at this position. If the list changes without a notify, the types can
            // differ and the cast throws ClassCastException.
            switch (dto.getType()) {
                case ContactItemDto.TYPE_CONTACT:
                    ((ContactViewHolder) holder).bindView(dto.getContact());
                    break;
                case ContactItemDto.TYPE_CATEGORY:
                    ((CategoryViewHolder) holder).bindView(dto.getContactCategory());
                    break;
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // 0 is the result for a null list or a null item.
        int type = 0;

        if (list != null) {
            ContactItemDto dto = list.get(position);

            if (dto != null) {
                type = dto.getType();
            }
        }

        return type;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * An inner class, not a static one, so bindView can read the adapter's context and listener.
     */
    class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_position)
        TextView txtPosition;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_email)
        TextView txtEmail;
        @BindView(R.id.txt_phone)
        TextView txtPhone;
        @BindView(R.id.img_photo)
        ImageView imgPhoto;
        @BindView(R.id.email_layout)
        LinearLayout emailLayout;
        @BindView(R.id.phone_layout)
        LinearLayout phoneLayout;

        public ContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(final ContactDto dto) {
            // With a null dto the recycled row keeps whatever texts, photo and click handlers it
            // showed before.
            if (dto != null) {
                LayoutUtils.showOrHideText(null, dto.getPosition(), txtPosition);
                LayoutUtils.showOrHideText(null, dto.getName(), txtName);
                LayoutUtils.showOrHideText(null, dto.getEmail(), txtEmail);
                LayoutUtils.showOrHideText(null, dto.getPhone(), txtPhone);

                // Loads the contact image and caches it on disk. The placeholder shows while it
                // loads, and dontAnimate sets the result without a fade.
                Glide.with(context)
                        .load(dto.getImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .placeholder(R.drawable.placeholder_v)
                        .into(imgPhoto);

                // The handlers are replaced on every bind, so a recycled row's clicks report this
                // contact's email and phone, not those of the row it showed before.
                if (listener != null) {
                    emailLayout.setOnClickListener(v -> listener.onEmailClick(dto.getEmail()));
                    phoneLayout.setOnClickListener(v -> listener.onPhoneClick(dto.getPhone()));
                }
            }
        }
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null category leaves the recycled row's previous title in place.
         */
        public void bindView(final ContactCategoryDto dto) {
            if (dto != null) {
                LayoutUtils.showOrHideText(null, dto.getTitle(), txtTitle);
            }
        }
    }
}
