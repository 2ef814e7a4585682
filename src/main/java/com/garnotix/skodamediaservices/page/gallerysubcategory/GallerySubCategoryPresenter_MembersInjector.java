/*
 * Dagger members injector that fills the presenter's two @Inject fields from providers.
 * injectMembers rejects a null instance with a NullPointerException, runs the base-class
 * injection, and then sets app and iApiInteractor, each from its own provider.get() call. The
 * static helpers each set a single field for callers that inject members one at a time.
 */
package com.garnotix.skodamediaservices.page.gallerysubcategory;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GallerySubCategoryPresenter_MembersInjector implements MembersInjector<GallerySubCategoryPresenter> {
  private final Provider<Application> appProvider;
  private final Provider<IApiInteractor> iApiInteractorProvider;

  public GallerySubCategoryPresenter_MembersInjector(Provider<Application> appProvider, Provider<IApiInteractor> iApiInteractorProvider) {  
    // These asserts run only when assertions are enabled, so otherwise a null provider is stored
    // and fails later at get().
    assert appProvider != null;
    this.appProvider = appProvider;  
    assert iApiInteractorProvider != null;
    this.iApiInteractorProvider = iApiInteractorProvider;  
  }

  public static MembersInjector<GallerySubCategoryPresenter> create(Provider<Application> appProvider, Provider<IApiInteractor> iApiInteractorProvider) {  
      return new GallerySubCategoryPresenter_MembersInjector(appProvider, iApiInteractorProvider);
  }

  @Override
  public void injectMembers(GallerySubCategoryPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's fields, and app is fetched from the
    // provider again for this class's own field.
    com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector.injectApp(instance, appProvider);
    instance.app = appProvider.get();
    instance.iApiInteractor = iApiInteractorProvider.get();
  }

  public static void injectApp(GallerySubCategoryPresenter instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectIApiInteractor(GallerySubCategoryPresenter instance, Provider<IApiInteractor> iApiInteractorProvider) {
    instance.iApiInteractor = iApiInteractorProvider.get();
  }

  
}
