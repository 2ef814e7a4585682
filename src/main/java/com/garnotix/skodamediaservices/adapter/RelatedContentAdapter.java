/*
 * Fills a RecyclerView with article cards. Each row inflates item_article and binds its views
 * through ButterKnife, then shows the article title, hides the category label and loads the
 * article's featured image with Glide. The list is held by reference and can be swapped with
 * setArticles, which redraws every row; a null list shows no rows. Each card holder keeps its own
 * pending image target, so a reused card drops its previous load before starting a new one.
 */
package com.garnotix.skodamediaservices.adapter;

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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.util.LayoutUtils;

import java.util.List;

public class RelatedContentAdapter extends RecyclerView.Adapter<RelatedContentAdapter.RelatedContentViewHolder> {

    public static final String TAG = RelatedContentAdapter.class.getName();
    private Context context;
    private List<IArticleDto> articles;

    public RelatedContentAdapter(Context context, List<IArticleDto> articles) {
        this.context = context;
        this.articles = articles;
    }

    @Override
    public RelatedContentViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // viewType is ignored: every row gets a CardViewHolder.
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false));
    }

    public void setArticles(List<IArticleDto> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data arrives.
        return articles == null ? 0 : articles.size();
    }

    @Override
    public void onBindViewHolder(RelatedContentViewHolder holder, int position) {
        // This is only reached for positions below getItemCount, so articles is non-null here.
        holder.bindView(articles.get(position));
    }

    abstract class RelatedContentViewHolder extends RecyclerView.ViewHolder {
        public RelatedContentViewHolder(View itemView) {
            super(itemView);
            // Binding in the base constructor fills the subclass's @BindView fields before any
            // bindView call uses them.
            ButterKnife.bind(this, itemView);
        }

        public abstract void bindView(IArticleDto article);
    }


    class CardViewHolder extends RelatedContentViewHolder {

        @BindView(R.id.txt_news_type)
        TextView categoryTextView;
        @BindView(R.id.txt_news_title)
        TextView titleTextView;
        @BindView(R.id.img_news)
        ImageView articleImage;
        @BindView(R.id.img_gradient)
        View gradientImage;
        private SimpleTarget<GlideDrawable> imageTarget;

        public CardViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(IArticleDto article) {
            // The category label is hidden for every related article; only the title is shown.
            LayoutUtils.showOrHideText(null, article.getTitle(), titleTextView);
            categoryTextView.setVisibility(View.GONE);
            String imageUrl = null;
            if (article.getImages() != null && !article.getImages().isEmpty()) {
                for (ImageDto imageDto : article.getImages()) {
                    // The isEmpty check also covers a null type before equals is called. The first
                    // image typed featured_image supplies its medium URL; if none matches,
                    // imageUrl stays null.
                    if (!TextUtils.isEmpty(imageDto.getType()) && imageDto.getType().equals("featured_image")) {
                        imageUrl = imageDto.getMedium();
                        break;
                    }
                }
            }
            //image; the holder's earlier load is cancelled, so it cannot land on this card
            if (imageTarget != null) {
                Glide.clear(imageTarget);
            }
            // The returned target is kept so the next bindView on this holder can clear it.
            // DiskCacheStrategy.ALL allows Glide to keep the image in its disk cache.
            imageTarget = Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    articleImage.setImageDrawable(resource);
                    // The gradient overlay is shown only over a loaded picture.
                    gradientImage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    // On failure the card shows the placeholder_v drawable and drops the gradient.
                    articleImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.placeholder_v));
                    gradientImage.setVisibility(View.GONE);
                }
            });
            articleImage.setVisibility(View.VISIBLE);
        }
    }
}
