/*
 * Feeds a RecyclerView with board-of-management entries. Each row is a card holder whose
 * constructor binds its views through Butter Knife. onBindViewHolder hands the entry at that
 * position to the holder, which sets the name and position text and loads the profile image with
 * Glide using the adapter's context. The list is held by reference and can be replaced through
 * setBoardOfManagementDtos, which triggers a full redraw; a null list counts as empty.
 */
package com.garnotix.skodamediaservices.page.boardofmanagement;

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
import com.garnotix.skodamediaservices.domain.dto.BoardOfManagementDto;
import com.garnotix.skodamediaservices.util.LayoutUtils;

import java.util.List;

public class BoardOfManagementAdapter extends RecyclerView.Adapter<BoardOfManagementAdapter.BoardOfManagementViewHolder> {
    public static final String TAG = BoardOfManagementAdapter.class.getName();

    private Context context;

    private List<BoardOfManagementDto> boardOfManagementList;

    /**
     * Read only in onCreateViewHolder, where either value yields a card holder built from the
     * item_management layout.
     */
    private final boolean cardLayout;

    /**
     * Inner rather than static, so it can reach the adapter's context for Glide.
     */
    public class CardViewHolder extends BoardOfManagementViewHolder {
        @BindView(R.id.txt_manager_name)
        TextView txtManagerName;
        @BindView(R.id.txt_manager_position)
        TextView txtManagerPosition;
        @BindView(R.id.img_manager_profile)
        ImageView imgManagerProfile;

        CardViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(BoardOfManagementDto boardOfManagementDto) {
            LayoutUtils.showOrHideText(null, boardOfManagementDto.getName(), txtManagerName);
            LayoutUtils.showOrHideText(null, boardOfManagementDto.getPosition(), txtManagerPosition);

            // Glide's ALL strategy caches both the downloaded image and its resized result on
            // disk.
            Glide.with(context).load(boardOfManagementDto.getImage()).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    into(imgManagerProfile);
        }
    }

    public BoardOfManagementAdapter(Context context, List<BoardOfManagementDto> boardOfManagementList, boolean cardLayout) {
        this.context = context;
        this.boardOfManagementList = boardOfManagementList;
        this.cardLayout = cardLayout;
    }

    @Override
    public BoardOfManagementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BoardOfManagementViewHolder viewHolder;
        if (cardLayout) {
            viewHolder = new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_management, parent, false));
        } else {
            viewHolder = new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_management, parent, false));
        }
        return viewHolder;
    }

    public void setBoardOfManagementDtos(List<BoardOfManagementDto> boardOfManagementDtos) {
        this.boardOfManagementList = boardOfManagementDtos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, for example before any data is set, reports zero rows, so no bind runs.
        return boardOfManagementList == null ? 0 : boardOfManagementList.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the entry's own id, so position must be within the current list.
        return boardOfManagementList.get(position).getId();
    }

    public BoardOfManagementDto getBoardOfManagementItem(int position) {
        return boardOfManagementList.get(position);
    }

    @Override
    public void onBindViewHolder(BoardOfManagementViewHolder holder, int position) {
        holder.bindView(boardOfManagementList.get(position));
    }

    abstract class BoardOfManagementViewHolder extends RecyclerView.ViewHolder {

        BoardOfManagementViewHolder(View itemView) {
            super(itemView);
            // Binding here covers every subclass, because Butter Knife picks the binder for the
            // runtime class, such as the CardViewHolder binder.
            ButterKnife.bind(this, itemView);
        }

        abstract public void bindView(BoardOfManagementDto boardOfManagementDto);
    }
}
