/*
 * Shows gallery subcategories as a list or grid inside MainActivity, with its presenter (named by
 * RequiresPresenter) supplying the adapter and deciding what a tap does. onViewCreated passes the
 * category id from the fragment arguments to the presenter, then sets up a RecyclerViewHelper with
 * this fragment as the source of layout manager and adapter. The helper also handles the empty and
 * progress views and forwards item taps to the presenter by position. The presenter reports back
 * through stopRefreshing, showToast and redirectToNextPage; the last opens a GalleryFragment for
 * the chosen gallery.
 */
package com.garnotix.skodamediaservices.page.gallerysubcategory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseFragment;
import com.garnotix.skodamediaservices.domain.dto.GalleryParcelableDto;
import com.garnotix.skodamediaservices.page.gallery.GalleryFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.util.recyclerview.DividerItemDecorationBetweenArticles;
import com.garnotix.skodamediaservices.util.recyclerview.ItemClickSupport;
import com.garnotix.skodamediaservices.util.recyclerview.RecyclerViewHelper;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(GallerySubCategoryPresenter.class)
public class GallerySubCategoryFragment extends BaseFragment<GallerySubCategoryPresenter> implements IGallerySubCategoryView, RecyclerViewHelper.RecyclerViewHelperInterface {
    public static final String TAG = GallerySubCategoryFragment.class.getName();

    @BindView(android.R.id.list)
    RecyclerView recyclerView;

    private RecyclerViewHelper recyclerViewHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery_category, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.showBackArrow();

        // Bundle.getInt returns 0 when the key is missing. Without any arguments at all, no
        // category id is passed to the presenter.
        if (getArguments() != null) {
            getPresenter().setCategoryId(getArguments().getInt("extra_gallery_category_id"));
        }

        initRecyclerView(view);
    }

    private void initRecyclerView(View view) {
        recyclerView.addItemDecoration(new DividerItemDecorationBetweenArticles(
                getActivity(), R.drawable.recycler_view_divider));

        recyclerView.setNestedScrollingEnabled(false);

        // attach must run before the helper's other calls here, since they all use the returned
        // instance.
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        recyclerViewHelper.setEmptyResId(R.layout.view_empty_list);
        recyclerViewHelper.setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                getPresenter().redirectToNextPage(position);
            }
        });

        // The empty view starts hidden; stopRefreshing later decides whether to show it.
        showEmpty(false);
    }

    /**
     * Does nothing until initRecyclerView has created the helper, so early calls are ignored.
     */
    public void showProgress(boolean show) {
        if (recyclerViewHelper != null) {
            recyclerViewHelper.showProgress(show);
        }
    }

    /**
     * Unlike showProgress this has no guard: calling it before initRecyclerView throws
     * NullPointerException.
     */
    public void showEmpty(boolean show) {
        recyclerViewHelper.showEmpty(show);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // One column is the default, and it is kept while getView() is still null. Once the view
        // exists, its root must carry a tag, because getTag() is compared directly. For example, a
        // root tagged "normal" gets 1 column, and a root tagged "large" gets 2.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);

        // Any layout variant other than "normal" shows two columns
        if (getView() != null && !getView().getTag().equals("normal")) {
            mLayoutManager = new GridLayoutManager(getActivity(), 2);
        }

        return mLayoutManager;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getPresenter().getAdapter();
    }

    @Override
    public void stopRefreshing(boolean showEmpty) {
        // The empty state is settled before the progress indicator is hidden.
        showEmpty(showEmpty);
        showProgress(false);
    }

    @Override
    public void showToast(int stringResId) {
        // Requires the fragment to be attached, since both the context and the string come from
        // getActivity().
        Toast.makeText(getActivity(), getActivity().getResources().getString(stringResId), Toast.LENGTH_LONG).show();
    }


    @Override
    public void redirectToNextPage(GalleryParcelableDto galleryList) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_gallery_detail", galleryList);
        bundle.putString("screenName", "Gallery/" + galleryList.getTitle());
        ((MainActivity) getActivity()).replaceFragment(GalleryFragment.class.getName(), bundle, false);
    }

    @Override
    public String getToolbarTitle() {
        // Always returns the gallery navigation title, whatever category is shown.
        return getResources().getString(R.string.nav_gallery);
    }
}
