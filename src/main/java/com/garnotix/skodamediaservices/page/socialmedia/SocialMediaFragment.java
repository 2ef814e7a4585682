/*
 * Shows the social media links in a list or two-column grid and opens a tapped link in the
 * browser. The presenter owns the adapter and data. This fragment inflates and binds its layout,
 * sets up a RecyclerViewHelper for the empty and progress states, and answers the presenter
 * through the ISocialMediaView callbacks. onCreateView must bind the RecyclerView before
 * onViewCreated configures it.
 */
package com.garnotix.skodamediaservices.page.socialmedia;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseFragment;
import com.garnotix.skodamediaservices.domain.dto.SocialMediaDto;
import com.garnotix.skodamediaservices.util.IntentUtils;
import com.garnotix.skodamediaservices.util.recyclerview.DividerItemDecoration;
import com.garnotix.skodamediaservices.util.recyclerview.RecyclerViewHelper;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SocialMediaPresenter.class)
public class SocialMediaFragment extends BaseFragment<SocialMediaPresenter> implements ISocialMediaView,  RecyclerViewHelper.RecyclerViewHelperInterface {
    public static final String TAG = SocialMediaFragment.class.getName();

    @BindView(android.R.id.list)
    RecyclerView recyclerView;


    private RecyclerViewHelper recyclerViewHelper;


    public SocialMediaFragment() {
        // Passes the navigation title resource to BaseFragment.
        super(R.string.nav_social_media);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_media, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.showBackArrow();
        initRecyclerView(view);
    }

    private void initRecyclerView(View view) {
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.recycler_view_divider));
        recyclerView.setNestedScrollingEnabled(false);
        // This fragment is handed to the helper as its RecyclerViewHelperInterface, and
        // getLayoutManager and getAdapter below implement that interface.
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        recyclerViewHelper.setEmptyResId(R.layout.view_empty_list);
        // The position is looked up in the presenter's adapter, so the URL of the tapped card's
        // item is sent to the browser.
        recyclerViewHelper.setOnItemClickListener((parentView, position, v) -> {
            SocialMediaAdapter adapter = (SocialMediaAdapter) getAdapter();
            SocialMediaDto socialMedia = adapter.getSocialMediaItem(position);
            IntentUtils.intentSendUrlToBrowser(getActivity(), socialMedia.getUrl());
        });
        // Starts with the empty view hidden until the presenter reports a result.
        showEmpty(false);
    }

    public void showProgress(boolean show) {
        // Guarded because recyclerViewHelper stays null until initRecyclerView has run.
        if (recyclerViewHelper != null)
            recyclerViewHelper.showProgress(show);
    }

    public void showEmpty(boolean show) {
        recyclerViewHelper.showEmpty(show);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // One column by default, and two columns when the root view exists and its tag differs
        // from "normal"; for example, a tag of "wide" gives a 2-span grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        if (getView() != null && !getView().getTag().equals("normal"))
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        return gridLayoutManager;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getPresenter().getAdapter();
    }

    @Override
    public void stopRefreshing(boolean show) {
        // show is true after a failed load, which reveals the empty view; the progress indicator
        // is hidden in every case.
        showEmpty(show);
        showProgress(false);
    }

    @Override
    public void redirectToDetail(Long managerId) {
    }

    @Override
    public void showToast(int messageId) {
        // The message id is resolved to text through the activity's resources and shown as a long
        // toast.
        Toast.makeText(getActivity(), this.getActivity().getResources().getString(messageId), Toast.LENGTH_LONG).show();
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.nav_social_media);
    }

}
