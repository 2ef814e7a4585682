/*
 * Shows a paged list of stories with pull-to-refresh and loading on scroll. The fragment binds its
 * views and sets up a RecyclerViewHelper, which takes its layout manager and the presenter-owned
 * adapter from this class. User actions go to StoryPresenter: a swipe refreshes, reaching the
 * bottom of the scroll view loads the next page, and tapping an item opens the article detail
 * screen inside MainActivity. The presenter in turn drives the refresh, progress and empty
 * indicators through the IStoryView methods.
 */
package com.garnotix.skodamediaservices.page.story;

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
import com.garnotix.skodamediaservices.page.articleDetail.ArticleDetailFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.util.recyclerview.DividerItemDecorationBetweenArticles;
import com.garnotix.skodamediaservices.util.recyclerview.RecyclerViewHelper;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(StoryPresenter.class)
public class StoryFragment extends BaseFragment<StoryPresenter> implements IStoryView, RecyclerViewHelper.RecyclerViewHelperInterface {

    public static final String TAG = StoryFragment.class.getName();

    @BindView(R.id.layout_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(android.R.id.list) RecyclerView recyclerView;
    @BindView(R.id.nested_scroll_view) NestedScrollView nestedScrollView;

    protected RecyclerViewHelper recyclerViewHelper;

    public StoryFragment() {
        super(R.string.nav_stories);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment machinery, not here.
        View view = inflater.inflate(R.layout.fragment_story, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.showBackArrow();
        initRecyclerView(view);
        // This must run after initRecyclerView, since showEmpty uses recyclerViewHelper without a
        // null check.
        showEmpty(false);
    }

    private void initRecyclerView(View view){
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().refreshData());
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecorationBetweenArticles(getActivity(), R.drawable.recycler_view_divider);
        recyclerView.addItemDecoration(itemDecoration);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, so its scroll
        // listener below is what detects the end of the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        recyclerViewHelper.setEmptyResId(R.layout.view_empty_list);
        recyclerViewHelper.setOnItemClickListener((parent, position, v) -> {
            // The item's id, a fixed story type and its title are looked up by position. The host
            // activity must be a MainActivity, or the cast below fails.
            Bundle bundle = new Bundle();
            bundle.putLong("extra_article_id", getPresenter().getAdapter().getArticleId(position));
            bundle.putString("article_type","story");
            bundle.putString("screenName",getPresenter().getAdapter().getArticleTitle(position));
            ((MainActivity)getActivity()).replaceFragment(ArticleDetailFragment.class.getName(), bundle, false);
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height;
                // for example, a 3000px child in a 1000px view is at the end at scrollY 2000.
                if(scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // end of scroll
                    if (!getPresenter().isLoadingData()){
                        getPresenter().loadNextPageArticles();
                    }
                }
            }
        });
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void showProgress(boolean show) {
        // Guarded because the presenter may call this before initRecyclerView has created the
        // helper.
        if (recyclerViewHelper != null)
            recyclerViewHelper.showProgress(show);
    }

    @Override
    public void showEmpty(boolean show) {
        recyclerViewHelper.showEmpty(show);
        // Any change to the empty state also hides the progress indicator.
        showProgress(false);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Defaults to one column, which is also the result while getView() returns null.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);

        // two columns unless the layout is tagged "normal"
        if (getView() != null && !getView().getTag().equals("normal")){
            layoutManager = new GridLayoutManager(getActivity(), 2);
        }
        return layoutManager;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter lives in the presenter, so the helper and the click handler share one
        // instance.
        return getPresenter().getAdapter();
    }

    @Override
    public String getToolbarTitle(){
        return getResources().getString(R.string.nav_stories);
    }

}
