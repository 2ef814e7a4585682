/*
 * Binds a nucleus presenter to an AppCompat activity by forwarding lifecycle calls to a
 * PresenterLifecycleDelegate. The delegate's factory is built by reflection from the concrete
 * subclass, and the presenter's state travels inside the activity's saved Bundle under one key.
 * Restoring happens in onCreate, before onResume hands the view to the presenter. onPause passes
 * isFinishing, so the presenter is torn down only when the activity is really going away. The
 * factory and presenter accessors just forward to the delegate.
 */
package com.garnotix.skodamediaservices.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import nucleus.factory.PresenterFactory;
import nucleus.factory.ReflectionPresenterFactory;
import nucleus.presenter.Presenter;
import nucleus.view.PresenterLifecycleDelegate;
import nucleus.view.ViewWithPresenter;

/**
 * AppCompat activity that keeps a nucleus presenter, as nucleus' own NucleusActivity does.
 */
public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity implements ViewWithPresenter<P> {

    /**
     * Key under which the delegate's own Bundle is nested in the activity's saved state;
     * onSaveInstanceState writes it and onCreate reads it back.
     */
    private static final String PRESENTER_STATE_KEY = "presenter_state";

    /**
     * getClass() is the runtime subclass here, so the factory reads that subclass's presenter
     * declaration and not BaseActivity's.
     */
    private final PresenterLifecycleDelegate<P> presenterDelegate =
            new PresenterLifecycleDelegate<>(ReflectionPresenterFactory.<P>fromViewClass(getClass()));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null Bundle means a fresh start with no presenter state to restore.
        if (savedInstanceState != null) {
            presenterDelegate.onRestoreInstanceState(savedInstanceState.getBundle(PRESENTER_STATE_KEY));
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(PRESENTER_STATE_KEY, presenterDelegate.onSaveInstanceState());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaches this activity as the presenter's view, creating the presenter first if the
        // delegate has none yet.
        presenterDelegate.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With true the delegate destroys the presenter. With false, as on a rotation, it only
        // detaches the view so the presenter can outlive this instance.
        presenterDelegate.onPause(isFinishing());
    }

    @Override
    public PresenterFactory<P> getPresenterFactory() {
        return presenterDelegate.getPresenterFactory();
    }

    @Override
    public void setPresenterFactory(PresenterFactory<P> presenterFactory) {
        presenterDelegate.setPresenterFactory(presenterFactory);
    }

    @Override
    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }
}
