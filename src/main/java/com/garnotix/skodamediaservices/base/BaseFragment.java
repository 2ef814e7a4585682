/*
 * Base for Nucleus presenter fragments that reports screen views to Google Analytics and sets the
 * host activity's title. The screen to report is either a string resource id or a literal name,
 * given through a constructor or the arguments bundle. onCreate fetches the app's shared Tracker
 * before the first report, and onResume reports again and passes the subclass's toolbar title to
 * MainActivity. The casts mean the host must be both a BaseActivity and a MainActivity, inside an
 * App application.
 */
package com.garnotix.skodamediaservices.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.page.main.MainActivity;

import java.util.Map;

import nucleus.presenter.Presenter;
import nucleus.view.NucleusSupportFragment;
import nucleus.view.ViewWithPresenter;

public abstract class BaseFragment<P extends Presenter> extends NucleusSupportFragment<P> implements ViewWithPresenter<P>{


    protected Tracker mTracker;

    /**
     * -1 marks that no screen resource was given.
     */
    protected int screenResId = -1;

    protected String screenName = null;

    protected BaseFragment() {
        super();
    }

    protected BaseFragment(int screenResId) {
        this();
        this.screenResId = screenResId;
    }

    protected BaseFragment(String screenName) {
        this();
        this.screenName = screenName;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Arguments replace the constructor values. A bundle without these keys resets both to
        // unset, so no screen view is reported afterwards.
        screenResId = args.getInt("screenResId", -1);
        screenName = args.getString("screenName", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtain the shared Tracker instance.
        App application = (App) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        // The tracker is assigned first because trackPage sends through it.
        trackPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPage();
        // The action bar's own title is cleared; the visible title goes through
        // MainActivity.showTitle, with null for a missing or empty title.
        if (((BaseActivity) getActivity()).getSupportActionBar() != null)
            ((BaseActivity) getActivity()).getSupportActionBar().setTitle(null);
        if (getToolbarTitle() == null || getToolbarTitle().isEmpty()) {
            ((MainActivity) getActivity()).showTitle(null);
        } else {
            ((MainActivity) getActivity()).showTitle(getToolbarTitle());
        }
    }

    public void showBackArrow() {
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void hideBackArrow() {
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(false);
        }
    }

    public int getUID(){
        // Identity hash codes are per instance but are not guaranteed unique across live
        // fragments.
        return System.identityHashCode(this);
    }

    protected void trackPage() {
        Map<String, String> screenView;
        screenView = new HitBuilders.ScreenViewBuilder().setCustomDimension(3, ((App) getActivity().getApplication()).getLanguage()).build();
        // A resource id takes priority over a name; with neither set, nothing is sent or logged.
        if(screenResId != -1) {
            mTracker.setScreenName(getString(screenResId));
            mTracker.send(screenView);
            Log.i("GA", getString(screenResId));
        } else if (screenName != null){
            mTracker.setScreenName(screenName);
            mTracker.send(screenView);
            Log.i("GA", screenName);
        }

    }

    /**
     * Subclasses supply the title shown on each resume; null or empty shows no title.
     */
    public abstract String getToolbarTitle();

}
