/*
 * Shows one level of the gallery category tree: a list of categories and a separate list of
 * galleries, both fed by the presenter. onViewCreated passes the category id and child categories
 * from the fragment arguments to the presenter, then wires each list's taps back to the presenter.
 * The presenter answers through redirectToNextPage and redirectToGaleryDetail. These open another
 * instance of this fragment for a category with children, a subcategory screen for one without, or
 * a gallery screen. Progress and empty states go through a RecyclerViewHelper, which
 * initRecyclerView must set up before showEmpty is used.
 */
package com.garnotix.skodamediaservices.page.gallerycategory;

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
import com.garnotix.skodamediaservices.domain.dto.GalleryCategoryDto;
import com.garnotix.skodamediaservices.domain.dto.GalleryParcelableDto;
import com.garnotix.skodamediaservices.page.gallery.GalleryFragment;
import com.garnotix.skodamediaservices.page.gallerysubcategory.GallerySubCategoryAdapter;
import com.garnotix.skodamediaservices.page.gallerysubcategory.GallerySubCategoryFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.util.recyclerview.DividerItemDecorationBetweenArticles;
import com.garnotix.skodamediaservices.util.recyclerview.ItemClickSupport;
import com.garnotix.skodamediaservices.util.recyclerview.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(GalleryCategoryPresenter.class)
public class GalleryCategoryFragment extends BaseFragment<GalleryCategoryPresenter>
        implements IGalleryCategoryView, RecyclerViewHelper.RecyclerViewHelperInterface {

    public static final String TAG = GalleryCategoryFragment.class.getName();
    private GallerySubCategoryAdapter adapter;

    @BindView(android.R.id.list)
    RecyclerView categoryRecyclerView;

    @BindView(R.id.recycler_gallery)
    RecyclerView galleryRecyclerView;

    private RecyclerViewHelper recyclerViewHelper;

    public GalleryCategoryFragment() {
        super(R.string.nav_gallery);
    }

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

        // redirectToNextPage below writes these same keys when it opens a category with children,
        // so the two places must stay in step.
        if (getArguments() != null) {
            getPresenter().setCategoryId(getArguments().getInt("extra_gallery_category_id"));
            getPresenter().setChildCategories(getArguments().getParcelableArrayList("extra_gallery_categories_ids"));
        }
        initRecyclerView(view);

        galleryRecyclerView.setHasFixedSize(false);
        galleryRecyclerView.addItemDecoration(new DividerItemDecorationBetweenArticles(getActivity(), R.drawable.recycler_view_divider));
        galleryRecyclerView.setNestedScrollingEnabled(true);
        galleryRecyclerView.setLayoutManager(getLayoutManager());
        // The gallery list takes its adapter from the presenter and its column count from
        // getLayoutManager. A tap only forwards the row position to the presenter.
        galleryRecyclerView.setAdapter(getPresenter().getGalleryAdapter());

        ItemClickSupport.addTo(galleryRecyclerView).setOnItemClickListener(
                (recyclerView, position, v) -> getPresenter().redirectToGaleryDetail(position)
        );
    }

    private void initRecyclerView(View view) {
        categoryRecyclerView.setHasFixedSize(false);
        categoryRecyclerView.addItemDecoration(
                new DividerItemDecorationBetweenArticles(getActivity(), R.drawable.recycler_view_divider));
        categoryRecyclerView.setNestedScrollingEnabled(true);

        // The helper is attached and given the view here. showEmpty relies on it, so this must run
        // before any showEmpty or stopRefreshing call.
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        recyclerViewHelper.setEmptyResId(R.layout.view_empty_list);

        recyclerViewHelper.setOnItemClickListener((recyclerView, position, v) -> {
            getPresenter().redirectToNextPage(position);
        });

        // Starts with the empty-list view hidden; stopRefreshing can show it later.
        showEmpty(false);
    }

    /**
     * Checks for a null helper, so it does nothing if called before initRecyclerView has run.
     */
    public void showProgress(boolean show) {
        if (recyclerViewHelper != null) {
            recyclerViewHelper.showProgress(show);
        }
    }

    public void showEmpty(boolean show) {
        recyclerViewHelper.showEmpty(show);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Uses one column by default, and two when the view exists and its tag is anything other
        // than "normal". For example, a tag of "normal" gives one column and any other tag gives
        // two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        if (getView() != null && !getView().getTag().equals("normal")) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        }
        return gridLayoutManager;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getPresenter().getAdapter();
    }

    @Override
    public void stopRefreshing(boolean showEmpty) {
        showEmpty(showEmpty);
        showProgress(false);
    }

    @Override
    public void showToast(int stringResId) {
        Toast.makeText(getActivity(), getActivity().getResources().getString(stringResId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void redirectToNextPage(GalleryCategoryDto category, List<GalleryCategoryDto> childCategories) {
        Bundle bundle = new Bundle();
        // The screen name is the category title under a Gallery/Category/ prefix; for example,
        // "Cars" gives "Gallery/Category/Cars".
        bundle.putString("screenName", "Gallery/Category/" + category.getTitle());
        // A category with at least one child opens this same fragment again, carrying the id and
        // the children. A null or empty child list opens the subcategory screen with only the id.
        // Both branches cast the host activity to MainActivity.
        if (childCategories != null && !childCategories.isEmpty()) {
            bundle.putInt("extra_gallery_category_id", category.getCategoryId());
            // Copied into an ArrayList because Bundle.putParcelableArrayList accepts only that
            // type.
            bundle.putParcelableArrayList("extra_gallery_categories_ids", new ArrayList<>(childCategories));
            ((MainActivity) getActivity()).replaceFragmentWithTag(GalleryCategoryFragment.class.getName(), bundle, false);
        } else {
            bundle.putInt("extra_gallery_category_id", category.getCategoryId());
            ((MainActivity) getActivity()).replaceFragment(GallerySubCategoryFragment.class.getName(), bundle, false);
        }
    }

    @Override
    public void redirectToGaleryDetail(GalleryParcelableDto redirectToGallery) {
        Bundle bundle = new Bundle();
        // The whole gallery object travels in the bundle under extra_gallery_detail, and its title
        // is appended to "Gallery/" to form the screen name.
        bundle.putParcelable("extra_gallery_detail", redirectToGallery);
        bundle.putString("screenName", "Gallery/" + redirectToGallery.getTitle());
        ((MainActivity) getActivity()).replaceFragment(GalleryFragment.class.getName(), bundle, false);
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.nav_gallery);
    }

}
