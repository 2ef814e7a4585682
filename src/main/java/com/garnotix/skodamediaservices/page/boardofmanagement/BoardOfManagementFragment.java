/*
 * Shows the board of management as a list and opens a member's detail screen on tap. The Nucleus
 * presenter named in the annotation supplies the data and the adapter. After the view is created,
 * initRecyclerView wires swipe-to-refresh to a presenter reload and attaches a RecyclerViewHelper,
 * which takes its layout manager and adapter from this fragment's interface methods. The remaining
 * methods toggle the refresh, progress and empty states and show toasts, as the view interface
 * requires.
 */
package com.garnotix.skodamediaservices.page.boardofmanagement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.garnotix.skodamediaservices.domain.dto.BoardOfManagementDto;
import com.garnotix.skodamediaservices.page.boardofmanagementdetail.BoardOfManagementDetailFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.util.recyclerview.DividerItemDecoration;
import com.garnotix.skodamediaservices.util.recyclerview.RecyclerViewHelper;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(BoardOfManagementPresenter.class)
public class BoardOfManagementFragment extends BaseFragment<BoardOfManagementPresenter> implements
        IBoardOfManagementView,
        RecyclerViewHelper.RecyclerViewHelperInterface {

    public static final String TAG = BoardOfManagementFragment.class.getName();

    @BindView(android.R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private RecyclerViewHelper recyclerViewHelper;

    public BoardOfManagementFragment() {
        // Passes the screen's title resource to the base fragment.
        super(R.string.nav_board_of_management);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_board_of_management, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.showBackArrow();
        // Must run after ButterKnife.bind in onCreateView, since it uses the bound recyclerView
        // and swipeRefreshLayout.
        initRecyclerView(view);
    }

    private void initRecyclerView(View view) {
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().loadBoardOfManagementFromApi());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.recycler_view_divider));
        // Stops the list from dispatching nested scroll events to its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        recyclerViewHelper.setEmptyResId(R.layout.view_empty_list);
        // Looks up the tapped item in the presenter's list by position, so that list must be in
        // the same order as the adapter's rows.
        recyclerViewHelper.setOnItemClickListener((recyclerView, position, v) ->
                redirectToDetail(getPresenter().getManagersList().get(position)));
        // Starts with the empty view hidden until stopRefreshing reports a result.
        showEmpty(false);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    public void showProgress(boolean show) {
        // Does nothing before initRecyclerView has created the helper.
        if (recyclerViewHelper != null) {
            recyclerViewHelper.showProgress(show);
        }
    }

    public void showEmpty(boolean show) {
        recyclerViewHelper.showEmpty(show);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        // One column by default. A view tagged anything other than "normal" gets two columns, for
        // example a layout variant carrying a different tag. With no view yet, one column is used.
        if (getView() != null && !getView().getTag().equals("normal")) {
            layoutManager = new GridLayoutManager(getActivity(), 2);
        }
        return layoutManager;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getPresenter().getAdapter();
    }

    @Override
    public void stopRefreshing(boolean showEmpty) {
        // Sets the empty view first, then hides the progress indicator and the swipe spinner, so
        // every loading indicator ends at once.
        showEmpty(showEmpty);
        showProgress(false);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void redirectToDetail(BoardOfManagementDto managerDto) {
        Bundle bundle = new Bundle();
        bundle.putLong("extra_manager_id", managerDto.getId());
        // The screen name is the title string, a slash, then the manager's name, and is passed to
        // the detail screen.
        bundle.putString("screenName", getString(screenResId) + "/" + managerDto.getName());
        ((MainActivity) getActivity()).replaceFragment(BoardOfManagementDetailFragment.class.getName(), bundle, false);
    }

    @Override
    public void showToast(int stringResId) {
        Toast.makeText(getActivity(), getActivity().getResources().getString(stringResId), Toast.LENGTH_LONG).show();
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.nav_board_of_management);
    }
}
