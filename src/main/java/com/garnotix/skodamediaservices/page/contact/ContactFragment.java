/*
 * Shows contacts in a one-column list whose adapter is owned by ContactPresenter. After the layout
 * is inflated and the list view bound, onViewCreated sets up the list helper with a green divider
 * and an empty-state layout, then registers the fragment as the adapter's click listener. The
 * presenter later calls showContacts, which switches the empty view on or off and hides the
 * progress indicator, while email and phone clicks on list items open the matching system intents.
 */
package com.garnotix.skodamediaservices.page.contact;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseFragment;
import com.garnotix.skodamediaservices.domain.dto.ContactDto;
import com.garnotix.skodamediaservices.util.IntentUtils;
import com.garnotix.skodamediaservices.util.recyclerview.DividerItemDecoration;
import com.garnotix.skodamediaservices.util.recyclerview.RecyclerViewHelper;

import java.util.Map;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ContactPresenter.class)
public class ContactFragment extends BaseFragment<ContactPresenter> implements IContactView, RecyclerViewHelper.RecyclerViewHelperInterface, IOnClickListener {

    public static final String TAG = ContactFragment.class.getName();
    @BindView(android.R.id.list)
    RecyclerView recyclerView;

    protected RecyclerViewHelper recyclerViewHelper;

    public ContactFragment() {
        super(R.string.nav_contacts);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_contact, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.showBackArrow();
        initRecyclerView(view);
        // The adapter is built in the presenter's onCreate, so the presenter must exist here; the
        // listener is set again each time the view is recreated.
        getPresenter().getAdapter().setListener(this);
    }

    private void initRecyclerView(View view) {
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL,
                R.drawable.recycler_view_divider_green));

        recyclerView.setNestedScrollingEnabled(false);

        // The helper is given this fragment, which provides the layout manager and adapter through
        // the interface methods below.
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        recyclerViewHelper.setEmptyResId(R.layout.view_empty_list);
    }

    @Override
    public void showContacts(Map<String, ContactDto> contacts) {
        showEmpty(contacts.isEmpty());
        showProgress(false);
    }

    /**
     * Guarded because it may run before initRecyclerView has created the helper; showEmpty has no
     * such check and needs the view set up first.
     */
    public void showProgress(boolean show) {
        if (recyclerViewHelper != null)
            recyclerViewHelper.showProgress(show);
    }

    public void showEmpty(boolean show) {
        recyclerViewHelper.showEmpty(show);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A grid with a span count of 1 lays items out as a single vertical column.
        return new GridLayoutManager(getActivity(), 1);
    }

    @Override
    public RecyclerView.Adapter
    getAdapter() {
        return getPresenter().getAdapter();
    }

    @Override
    public void onEmailClick(String email) {
        IntentUtils.intentSendMail(getActivity(), email, getActivity().getString(R.string.select_email));
    }

    @Override
    public void onPhoneClick(String phone) {
        IntentUtils.intentDial(getActivity(), phone);
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.nav_contacts);
    }
}
