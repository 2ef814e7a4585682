/*
 * Base Nucleus RxPresenter for the app's presenters, holding an Application that Dagger injects
 * into the package-visible app field.
 */
package com.garnotix.skodamediaservices.base;

import android.app.Application;
import android.os.Bundle;

import javax.inject.Inject;

import nucleus.presenter.RxPresenter;

public abstract class BasePresenter<View> extends RxPresenter<View> {
    @Inject
    Application app;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

}
