/*
 * Feeds the featured-article ViewPager: each article becomes one page showing its first image and
 * a shortened title, and a tap on the image is reported to the listener. The constructor takes the
 * map's values in iteration order, and setArticles swaps or clears the list. Because
 * getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every page. Each page's
 * view is also its own key, so instantiateItem adds the view to the container and destroyItem
 * removes it.
 */
package com.garnotix.skodamediaservices.page.article;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.util.LayoutUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArticlePagerAdapter extends PagerAdapter {

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(IArticleDto article);
    }

    private Context context;
    private LayoutInflater mLayoutInflater;
    private List<IArticleDto> articles;

    public ArticlePagerAdapter(Context context, Map<String, IArticleDto> articles, OnItemClickListener listener) {
        this.context = context;
        this.mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (articles != null) {
            // The map's values are copied into a list so that pages can be reached by position.
            this.articles = new ArrayList<>(articles.values());
        }
        this.listener = listener;
    }

    /**
     * A non-null list is kept by reference, not copied. Passing null empties the current list in
     * place.
     */
    public void setArticles(List<IArticleDto> articles) {
        if (articles != null) {
            this.articles = articles;
        } else {
            this.articles.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    /**
     * Every page is built again on notifyDataSetChanged, so a new list replaces the shown pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final IArticleDto article = articles.get(position);
        View itemView = mLayoutInflater.inflate(R.layout.item_news_viewpager, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.img_pager_item);
        TextView txtTitle = (TextView) itemView.findViewById(R.id.txt_title);

        // With no images, the ImageView keeps its layout default. Otherwise the first image's
        // medium version is loaded, cached on disk in all forms, with a placeholder shown while it
        // loads.
        if (article.getImages() != null && !article.getImages().isEmpty()) {
            Glide.with(context)
                    .load(article.getImages().get(0).getMedium())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.placeholder_v)
                    .dontAnimate()
                    .into(imageView);
        }

        String articleTitle = article.getTitle();

        if (!TextUtils.isEmpty(articleTitle)) {
            String title = articleTitle;
            // A title over 110 characters is cut to 109, trimmed back to a space and given "...".
            // For example, a 150-character title whose last space within the first 109 characters
            // is at index 95 becomes 95 characters plus "...", 98 in all.
            if (title.length() > 110) {
                title = title.substring(0, 109);
                // cut at the last word boundary, if there is one
                int lastSpace = title.lastIndexOf(' ');
                if (lastSpace > 0) {
                    title = title.substring(0, lastSpace);
                }
                title = title + "...";
            }

            articleTitle = title;
        }

        LayoutUtils.showOrHideText(null, articleTitle, txtTitle);

        container.addView(itemView);
        // Only the image reacts to taps, not the title.
        imageView.setOnClickListener(view -> listener.onItemClick(article));
        // The returned view is the page key that isViewFromObject compares by identity.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
