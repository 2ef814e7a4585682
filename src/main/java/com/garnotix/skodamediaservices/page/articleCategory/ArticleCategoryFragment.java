/*
 * Shows a category's articles in a recycler view inside a nested scroll view, while the presenter
 * holds the adapter, the category and the loading state. onCreate hands the fragment arguments to
 * the presenter. onViewCreated binds the views, sets up the list through RecyclerViewHelper and
 * starts with the empty view hidden. Scrolling to the very bottom asks the presenter for the next
 * page. Tapping an article, or the presenter calling openArticle, builds an argument bundle and
 * has MainActivity replace the page with the article detail.
 */
package com.garnotix.skodamediaservices.page.articleCategory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseFragment;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.page.articleDetail.ArticleDetailFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.util.recyclerview.DividerItemDecorationBetweenArticles;
import com.garnotix.skodamediaservices.util.recyclerview.RecyclerViewHelper;

import nucleus.factory.RequiresPresenter;

/**
 * Page listing the articles of a category, loading further pages on scroll.
 */
@RequiresPresenter(ArticleCategoryPresenter.class)
public class ArticleCategoryFragment extends BaseFragment<ArticleCategoryPresenter> implements IArticleCategoryView, RecyclerViewHelper.RecyclerViewHelperInterface {
    public static final String TAG = ArticleCategoryFragment.class.getName();

    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(android.R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    protected RecyclerViewHelper recyclerViewHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onViewCreated, which reads getCategoryId and isCompanyReport from the
        // presenter.
        getPresenter().onFragmentCreated(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_story, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back arrow is hidden only when there is no category id and the page is not a company
        // report. With a null id on a company report, the arrow is shown.
        if (this.getPresenter().getCategoryId() == null && !this.getPresenter().isCompanyReport()) {
            super.hideBackArrow();
        } else {
            super.showBackArrow();
        }
        // Binding must come before initRecyclerView, which dereferences all three bound views.
        ButterKnife.bind(this, view);
        initRecyclerView(view);
        // This relies on recyclerViewHelper having been set in initRecyclerView; before that,
        // showEmpty does nothing.
        showEmpty(false);
    }

    private void initRecyclerView(View view) {
        // The pull gesture is disabled, but setRefreshing can still show the indicator.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecorationBetweenArticles(getActivity(), R.drawable.recycler_view_divider));
        // With nested scrolling off, the list moves with the outer NestedScrollView, whose scroll
        // listener drives paging.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        recyclerViewHelper.setEmptyResId(R.layout.view_empty_list);
        recyclerViewHelper.setOnItemClickListener((RecyclerView recyclerView, int position, View v) -> {
            Bundle args = new Bundle();
            // Position indexes the adapter, which shows the articles in the order they arrived.
            args.putLong("extra_article_id", this.getPresenter().getAdapter().getArticleId(position));
            args.putString("screenName", this.getPresenter().getAdapter().getArticleTitle(position));
            // The category id is added only when present, and is passed to the detail page as a
            // string.
            if(getPresenter().getCategoryId() != null) {
                args.putString("category_id", String.valueOf(this.getPresenter().getCategoryId()));
            }
            // Taps on the list always open the article as a press release, while openArticle
            // chooses by isFeatured.
            args.putString("article_type", "press_release");
            ((MainActivity) getActivity()).replaceFragment(ArticleDetailFragment.class.getName(), args, false);
        });

        // Load the next page once the scroll view reaches its bottom
        this.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the child's height minus the viewport
                // height. For example, with 3000 px of content and a 1200 px viewport, this fires
                // at scrollY 1800. The isLoadingData check keeps repeated scroll events at the
                // bottom from starting overlapping loads.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) &&
                        !ArticleCategoryFragment.this.getPresenter().isLoadingData()) {
                        ArticleCategoryFragment.this.getPresenter().loadNextPageArticles();
                }
            }
        });
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public String getToolbarTitle() {
        return this.getPresenter().getCategoryName();
    }

    @Override
    public void showProgress(boolean inProgress) {
        // The helper is null until onViewCreated, so calls made earlier are ignored.
        if (recyclerViewHelper != null) {
            recyclerViewHelper.showProgress(inProgress);
        }
    }

    @Override
    public void showEmpty(boolean empty) {
        if (recyclerViewHelper != null) {
            recyclerViewHelper.showEmpty(empty);
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // The list uses one column by default. It switches to two whenever the root view exists
        // and its tag is anything other than "normal".
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        if(this.getView() != null && !this.getView().getTag().equals("normal")) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        }
        return gridLayoutManager;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getPresenter().getAdapter();
    }

    @Override
    public void openArticle(IArticleDto article, boolean isFeatured) {
        // The bundle has the same keys as a list tap, but here the article type follows
        // isFeatured.
        Bundle args = new Bundle();
        args.putLong("extra_article_id", article.getId());
        if(getPresenter().getCategoryId() != null) {
            args.putString("category_id", String.valueOf(this.getPresenter().getCategoryId()));
        }
        args.putString("article_type", isFeatured ? "type_featured" : "press_release");
        args.putString("screenName", article.getTitle());
        ((MainActivity) getActivity()).replaceFragment(ArticleDetailFragment.class.getName(), args, false);
    }
}
