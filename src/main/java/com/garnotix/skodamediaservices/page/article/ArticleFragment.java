/*
 * Shows an article feed made of a featured-article pager on top, a paged article list below it and
 * a separate twitter list, with loading driven through ArticlePresenter and the IArticleView
 * callbacks. onCreate passes the fragment arguments to the presenter. onViewCreated binds the
 * views, wires the adapters and listeners and shows the loading state, and onDestroyView unbinds
 * the views. Scrolling the outer NestedScrollView to its end asks the presenter for the next page,
 * and each page arrives through setArticles, which appends once the list is non-empty. Taps on
 * list items and on featured pages both open ArticleDetailFragment in the host MainActivity.
 */
package com.garnotix.skodamediaservices.page.article;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseFragment;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.page.articleDetail.ArticleDetailFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.util.recyclerview.DividerItemDecorationBetweenArticles;
import com.garnotix.skodamediaservices.util.recyclerview.RecyclerViewHelper;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ArticlePresenter.class)
public class ArticleFragment extends BaseFragment<ArticlePresenter> implements IArticleView, RecyclerViewHelper.RecyclerViewHelperInterface {

    public static final String TAG = ArticleFragment.class.getName();

    @BindView(R.id.layout_news_viewpager)
    FrameLayout layoutNewsViewpager;
    @BindView(R.id.viewpager_news)
    ViewPager viewpagerNews;
    @BindView(R.id.viewpager_indicator_news)
    CirclePageIndicator viewpagerIndicatorNews;
    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(android.R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.progress_top)
    ProgressBar progressTop;
    @BindView(R.id.empty_top)
    FrameLayout emptyTop;
    @BindView(R.id.twitter_list)
    RecyclerView twitterListView;
    @BindView(R.id.twitter_layout)
    LinearLayout twitterLayout;
    @BindView(R.id.twitter_more_button)
    ImageView twitterMoreButton;
    @BindView(R.id.twitter_load_next_button)
    ImageView twitterLoadNextButton;

    private ArticleAdapter adapter;
    protected RecyclerViewHelper recyclerViewHelper;

    private TwitterListAdapter twitterListAdapter;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments reach the presenter here, before onCreateView, and are null if none were set
        // on the fragment.
        getPresenter().onFragmentCreated(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_article, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.hideBackArrow();

        // Binding must come first, because initRecyclerView and every line after it use the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);

        initRecyclerView(view);

        viewpagerNews.setAdapter(getPresenter().getFeaturedAdapter());
        // The indicator is attached only after the pager has an adapter, because it needs one to
        // draw its dots.
        viewpagerIndicatorNews.setViewPager(viewpagerNews);

        twitterListAdapter = new TwitterListAdapter(twitterLayout, twitterListView, twitterMoreButton, twitterLoadNextButton);
        twitterListView.setAdapter(twitterListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        twitterListView.setLayoutManager(linearLayoutManager);

        // Order matters because showEmptyTop and showProgressTop both set the pager's visibility.
        // showEmptyTop(false) makes the pager visible, then showProgressTop(true) hides it again
        // behind the top progress bar.
        showEmpty(false);
        showEmptyTop(false);
        showProgress(true);
        showProgressTop(true);
    }

    private void initRecyclerView(View view) {
        // The list adapter starts with an empty ordered article map and an empty category-name
        // map, and setArticles fills it later.
        adapter = new ArticleAdapter(getActivity(), true, new LinkedHashMap<>(), new HashMap<>());

        // Pull-to-refresh only asks the presenter to reload. The spinner stays until
        // setRefreshing(false) is called.
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().refreshData());

        recyclerView.addItemDecoration(new DividerItemDecorationBetweenArticles(getActivity(), R.drawable.recycler_view_divider));
        // Nested scrolling is off so the list scrolls with the outer NestedScrollView, whose
        // listener below drives paging.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        recyclerViewHelper.setEmptyResId(R.layout.view_empty_list);
        // A tap opens the detail screen for that list position. category_id is added only when the
        // presenter has a category, and it is stored as a string.
        recyclerViewHelper.setOnItemClickListener((recyclerView, position, v) -> {

            Bundle bundle = new Bundle();
            bundle.putLong("extra_article_id", adapter.getArticleId(position));
            if (getPresenter().getCategoryId() != null) {
                bundle.putString("category_id", String.valueOf(getPresenter().getCategoryId()));
            }
            bundle.putString("article_type", "press_release");
            bundle.putString("screenName", adapter.getArticleTitle(position));

            ((MainActivity) getActivity()).replaceFragment(ArticleDetailFragment.class.getName(), bundle, false);
        });
        // The end of the content is reached when scrollY equals the child's height minus the
        // viewport height, for example 3000 - 1200 = 1800. The check is exact, so a scroll that
        // stops short of that offset loads nothing.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Skipping while the presenter is loading keeps repeated scroll events at the
                    // bottom from requesting the same page twice.
                    if (!getPresenter().isLoadingData()) {
                        Log.d(TAG, "onScrollChange: load data ");
                        getPresenter().loadNextPageArticles();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field. Unbinding a second time throws.
        unbinder.unbind();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        // A root view tagged "normal" gets one span and any other tag gets two. Before the view
        // exists, one span is used.
        if (getView() != null && !getView().getTag().equals("normal")) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        }
        return gridLayoutManager;
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public void showProgress(boolean show) {
        // Does nothing until initRecyclerView has created the helper.
        if (recyclerViewHelper != null) {
            recyclerViewHelper.showProgress(show);
        }
    }

    @Override
    public void showEmpty(boolean show) {
        if (recyclerViewHelper != null) {
            recyclerViewHelper.showEmpty(show);
        }
    }

    @Override
    public void showProgressTop(boolean show) {
        // The top progress bar and the featured pager are shown alternately: true shows the
        // progress bar and hides the pager, and false does the reverse.
        progressTop.setVisibility(show ? View.VISIBLE : View.GONE);
        viewpagerNews.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showEmptyTop(boolean show) {
        // Uses the same swap for the empty placeholder. Whichever of showProgressTop and
        // showEmptyTop runs last decides the pager's visibility.
        emptyTop.setVisibility(show ? View.VISIBLE : View.GONE);
        viewpagerNews.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setArticles(LinkedHashMap<String, IArticleDto> articles, Map<String, String> articleCategoryNameMap) {
        // The call is ignored unless the adapter and both maps exist. If items are already
        // present, the page is appended; otherwise the adapter's content is replaced, so the first
        // page after clearAdapter starts a fresh list.
        if (adapter != null && articles != null && articleCategoryNameMap != null) {
            if (adapter.getItemCount() > 0) {
                adapter.addArticles(articles, articleCategoryNameMap);
            } else {
                adapter.setArticles(articles, articleCategoryNameMap);
            }
        }
    }

    @Override
    public void clearAdapter() {
        // Empties the list so that the next setArticles call replaces content instead of appending
        // to it.
        adapter.setArticles(new LinkedHashMap<>(), new HashMap<>());
    }

    @Override
    public void refreshFeaturedViewPager() {
        // viewpagerNews is null before binding and after onDestroyView, and in those cases the
        // call is skipped.
        if (viewpagerNews != null) {
            viewpagerNews.setAdapter(getPresenter().getFeaturedAdapter());
        }
    }

    @Override
    public void openArticle(IArticleDto article) {
        Bundle bundle = new Bundle();
        bundle.putLong("extra_article_id", article.getId());
        bundle.putString("article_type", "type_featured");
        bundle.putString("screenName", article.getTitle());
        ((MainActivity) getActivity()).replaceFragment(ArticleDetailFragment.class.getName(), bundle, false);
    }
}
