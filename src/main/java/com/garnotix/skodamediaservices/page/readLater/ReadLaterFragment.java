/*
 * Shows the saved read-later articles in a list, opening one on tap and offering removal on long
 * press. onCreateView inflates the layout. onViewCreated then binds the swipe layout and the list
 * and configures them through RecyclerViewHelper, which takes this fragment as its interface for
 * getLayoutManager and getAdapter. The adapter and the article list both come from the presenter.
 * Positions reported by the helper's click listeners are used as indexes into the presenter's
 * getListArticles.
 */
package com.garnotix.skodamediaservices.page.readLater;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseFragment;
import com.garnotix.skodamediaservices.page.articleDetail.ArticleDetailFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.util.recyclerview.DividerItemDecoration;
import com.garnotix.skodamediaservices.util.recyclerview.RecyclerViewHelper;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ReadLaterPresenter.class)
public class ReadLaterFragment extends BaseFragment<ReadLaterPresenter> implements IReadLaterView, RecyclerViewHelper.RecyclerViewHelperInterface {

    public static final String TAG = ReadLaterFragment.class.getName();

    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(android.R.id.list)
    RecyclerView recyclerView;

    RecyclerViewHelper recyclerViewHelper;

    public ReadLaterFragment() {
        super(R.string.nav_read_later);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_read_later, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        super.showBackArrow();
        // Binding must come before initRecyclerView, which dereferences the bound fields.
        ButterKnife.bind(this, view);

        this.initRecyclerView(view);
    }

    private void initRecyclerView(View view) {

        // Pull-to-refresh is switched off; the presenter reloads the articles when it takes the
        // view, not on a swipe.
        this.swipeRefreshLayout.setEnabled(false);

        this.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.recycler_view_divider));
        this.recyclerView.setNestedScrollingEnabled(false);

        // attach receives this fragment as the RecyclerViewHelperInterface, so getLayoutManager
        // and getAdapter below feed the helper.
        this.recyclerViewHelper = RecyclerViewHelper.attach(this);
        this.recyclerViewHelper.onViewCreated(view);
        this.recyclerViewHelper.setEmptyResId(R.layout.view_empty_list);

        // Each tap builds a fresh list from the presenter and reads the article at the tapped
        // position. The type is added only when it is non-empty, so otherwise the detail screen
        // gets no article_type key.
        this.recyclerViewHelper.setOnItemClickListener((recyclerView, position, v) -> {
            Bundle bundle = new Bundle();
            bundle.putLong("extra_article_id", this.getPresenter().getListArticles().get(position).getId());
            if (!TextUtils.isEmpty(this.getPresenter().getListArticles().get(position).getArticleType())) {
                bundle.putString("article_type", this.getPresenter().getListArticles().get(position).getArticleType());
            }
            bundle.putString("screenName", this.getPresenter().getListArticles().get(position).getTitle());

            ((MainActivity) getActivity()).replaceFragment(ArticleDetailFragment.class.getName(), bundle, false);
        });

        this.recyclerViewHelper.setOnItemLongClickListener((recyclerView, position, v) -> {
            // On confirm, the id of the article at this position is turned into a string key and
            // passed to removeArticle, which updates the presenter's map and the adapter.
            MaterialDialog removeDialog = new MaterialDialog.Builder(getActivity())
                    .content(R.string.dialog_remove_content)
                    .positiveText(R.string.dialog_remove_ok)
                    .negativeText(R.string.dialog_remove_cancel)
                    .positiveColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null))
                    .onPositive((dialog, which) -> getPresenter().removeArticle(String.valueOf(getPresenter().getListArticles().get(position).getId())))
                    .build();

            removeDialog.show();
            return true;
        });

        // Keeps the empty view hidden until the presenter reports whether the list has items.
        this.showEmpty(false);
    }

    @Override
    public void showProgress(boolean show) {
        // The null check skips the call when initRecyclerView has not yet created the helper.
        if(this.recyclerViewHelper != null) {
            this.recyclerViewHelper.showProgress(show);
        }
    }

    @Override
    public void showEmpty(boolean show) {
        this.recyclerViewHelper.showEmpty(show);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        RecyclerView.LayoutManager layoutManager;
        // Defaults to one column, and switches to two when the root view's tag is anything other
        // than "normal". When getView() is null, the one-column manager is returned.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        if (this.getView() != null && !this.getView().getTag().equals("normal")) {
            layoutManager = new GridLayoutManager(getActivity(), 2);
        }

        return layoutManager;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // This is the same adapter instance the presenter fills in showData, so its updates reach
        // this list.
        return this.getPresenter().getAdapter();
    }

    @Override
    public String getToolbarTitle() {
        return this.getResources().getString(R.string.nav_read_later);
    }
}
