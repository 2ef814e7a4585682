/*
 * Hosts the models list: once its view exists, it binds the list view and gives it the adapter
 * held by the presenter that the nucleus annotation attaches. When a child is picked, it asks the
 * hosting activity to swap in the detail fragment, passing the model's id and a screen name. On
 * view teardown it detaches the adapter and then unbinds the views.
 */
package com.garnotix.skodamediaservices.page.models;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseFragment;
import com.garnotix.skodamediaservices.domain.dto.ModelChildDto;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.page.modelDetail.ModelDetailFragment;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ModelsPresenter.class)
public class ModelsFragment extends BaseFragment<ModelsPresenter> implements IModelsView {

    /**
     * Fully qualified class name, usable as a fragment tag.
     */
    public static final String TAG = ModelsFragment.class.getName();

    @BindView(R.id.list)
    RecyclerView recyclerView;
    private Unbinder unbinder;

    public ModelsFragment() {
        super(R.string.nav_models);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_models, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.showBackArrow();
        // Binding must come before initRecyclerView, which uses the recyclerView field that
        // binding fills.
        unbinder = ButterKnife.bind(this, view);

        initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter's adapter outlives this view, so the list lets go of it.
        recyclerView.setAdapter(null);
        // Unbinding nulls recyclerView, so it must run after the adapter is detached above.
        unbinder.unbind();
    }

    private void initRecyclerView(){
        recyclerView.setAdapter(getPresenter().getAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.nav_models);
    }

    @Override
    public void openModelDetail(ModelChildDto model) {
        Bundle args = new Bundle();
        args.putLong("extra_model_id", model.getInternalId());
        // For example, a child titled "Sedan" gives the screenName "Model/Sedan".
        args.putString("screenName", "Model/" + model.getTitle());
        ((MainActivity)getActivity()).replaceFragment(ModelDetailFragment.class.getName(), args, false);
    }
}
