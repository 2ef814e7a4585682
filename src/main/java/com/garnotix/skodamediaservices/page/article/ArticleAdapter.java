/*
 * Shows articles in a RecyclerView as cards, each with a title shortened to fit, an optional
 * category name and a featured image loaded with Glide. The constructor and setArticles copy the
 * values of an insertion-ordered map into a list, so adapter positions follow that map's order.
 * addArticles appends further items and reports only the inserted range. Read-later items get
 * their own layout but share CardViewHolder, whose bindView reads the adapter's context,
 * showCategory flag and category-name map on every bind.
 */
package com.garnotix.skodamediaservices.page.article;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.util.LayoutUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleDtoViewHolder> {
    /**
     * The constructor binds the subclass's annotated view fields, so they are set before any
     * bindView call.
     */
    abstract class ArticleDtoViewHolder extends RecyclerView.ViewHolder {

        public ArticleDtoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public abstract void bindView(IArticleDto articleDto);
    }

    class CardViewHolder extends ArticleDtoViewHolder {
        @BindView(R.id.img_news)
        ImageView articleImage;
        @BindView(R.id.img_gradient)
        View gradientImage;
        @BindView(R.id.txt_news_title)
        TextView titleTextView;
        @BindView(R.id.txt_news_type)
        TextView categoryTextView;
        /**
         * Kept per holder so the next bind can cancel this holder's pending image load.
         */
        private SimpleTarget<GlideDrawable> imageTarget;

        public CardViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(final IArticleDto articleDto) {
            // A null or empty title clears the text a recycled holder may still show.
            String title;
            if (!TextUtils.isEmpty(articleDto.getTitle())) {
                title = articleDto.getTitle();
                // Titles over 80 characters are cut to their first 79 and then back to the last
                // space. For example, a 100-character title whose last space in that span is at
                // index 70 becomes 70 characters plus "...", 73 in all.
                if (title.length() > 80) {
                    title = title.substring(0, 79);
                    // cut at the last whole word, if there is one
                    int lastSpace = title.lastIndexOf(' ');
                    title = (lastSpace >= 0 ? title.substring(0, lastSpace) : title) + "...";
                }
                titleTextView.setText(title);
            } else {
                titleTextView.setText(null);
            }

            if (showCategory) {
                // The category name is looked up with the article's id as a string key, so the map
                // must be keyed that way; an id with no entry passes null.
                LayoutUtils.showOrHideText(null, articleCategoryNameMap.get(String.valueOf(articleDto.getId())), categoryTextView);
            } else
                categoryTextView.setVisibility(View.GONE);

            // Only the medium URL of the first image typed featured_image is used. With no such
            // image, the URL stays null and is still handed to Glide.
            String imageUrl = null;
            if (articleDto.getImages() != null && !articleDto.getImages().isEmpty()) {
                for (ImageDto imageSizeDto : articleDto.getImages()) {
                    if (!TextUtils.isEmpty(imageSizeDto.getType()) && imageSizeDto.getType().equals("featured_image")) {
                        imageUrl = imageSizeDto.getMedium();
                        break;
                    }
                }
            }

            // The holder's earlier load is cancelled, so it cannot land on the recycled row.
            if (imageTarget != null) {
                Glide.clear(imageTarget);
            }
            imageTarget = Glide.with(context).load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // A loaded image shows the gradient overlay. A failed load shows the
                            // placeholder and hides the overlay, so the overlay never sits over
                            // the placeholder.
                            articleImage.setImageDrawable(resource);
                            gradientImage.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            articleImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.placeholder_v));
                            gradientImage.setVisibility(View.GONE);
                        }
                    });
            articleImage.setVisibility(View.VISIBLE);
        }
    }

    public static final String TAG = ArticleAdapter.class.getName();

    private Context context;
    /**
     * Stays null until a non-null map is given; getItemCount then reports zero, so no position is
     * read.
     */
    private List<IArticleDto> articles;
    private boolean showCategory;
    private Map<String, String> articleCategoryNameMap;


    public ArticleAdapter(Context context, boolean showCategory, LinkedHashMap<String, IArticleDto> articles, Map<String, String> articleCategoryNameMap) {
        this.context = context;
        this.showCategory = showCategory;
        this.articleCategoryNameMap = articleCategoryNameMap;
        if (articles != null)
            this.articles = new ArrayList<>(articles.values());
    }

    /**
     * The position indexes the same list the adapter binds, so it matches adapter positions.
     */
    public long getArticleId(int position) {
        return articles.get(position).getId();
    }

    public String getArticleTitle(int position) {
        return articles.get(position).getTitle();
    }

    // view types: 3 = read later item, 4 = card item
    @Override
    public ArticleDtoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both cases build a CardViewHolder and differ only in layout. Type 0, returned for a null
        // list or item, falls through to default and gets the card layout.
        ArticleDtoViewHolder viewHolder;
        switch (viewType) {
            default:
            case 4:
                viewHolder = new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false));
                break;
            case 3:
                viewHolder = new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_read_later_article, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if (articles != null) {
            IArticleDto item = articles.get(position);
            if (item != null) {
                if (item.isReadLater())
                    return 3;
                else
                    return 4;
            } else
                return 0;
        } else
            return 0;
    }

    /**
     * A null map keeps the current list but still replaces the category map and redraws every row.
     * The loop only builds a debug log of the ids.
     */
    public void setArticles(LinkedHashMap<String, IArticleDto> articleDtos, Map<String, String> articleCategoryNameMap) {
        this.articleCategoryNameMap = articleCategoryNameMap;
        if (articleDtos != null)
            this.articles = new ArrayList<>(articleDtos.values());
        notifyDataSetChanged();
        List<Long> listId = new ArrayList<>();
        String stringIds = "id: ";
        if (articles != null) {
            for (IArticleDto iArticleDto : articles) {
                listId.add(iArticleDto.getId());
                stringIds += iArticleDto.getId() + ", ";
            }
        }
        Log.d(TAG, "setArticles: size: " + listId.size() + ", " + stringIds);
    }

    public void addArticles(LinkedHashMap<String, IArticleDto> articleDtos, Map<String, String> articleCategoryNameMap) {
        // New names are merged into the existing map, replacing names for ids already present.
        // This needs the earlier map and article list to be non-null and modifiable.
        if (articleCategoryNameMap != null)
            this.articleCategoryNameMap.putAll(articleCategoryNameMap);
        if (articleDtos != null) {
            final List<IArticleDto> articles = new ArrayList<>(articleDtos.values());
            this.articles.addAll(articles);
            // The range starts at the old size: with 10 articles and 5 added, the size becomes 15
            // and items 10 to 14 are announced as inserted.
            notifyItemRangeInserted(this.articles.size() - articles.size(), articles.size());
        }
    }

    /**
     * Redraws every row because each bound card reads showCategory.
     */
    public void setShowCategory(boolean showCategory) {
        this.showCategory = showCategory;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return articles == null ? 0 : articles.size();
    }

    @Override
    public void onBindViewHolder(ArticleDtoViewHolder holder, int position) {
        holder.bindView(articles.get(position));
    }
}
