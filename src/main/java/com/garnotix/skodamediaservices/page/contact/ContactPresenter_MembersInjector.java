/*
 * Fills the four injected fields of a ContactPresenter from the providers it was built with.
 * injectMembers rejects a null instance, hands the app provider to the base presenter's injector,
 * then calls get on each provider and stores the values; the static inject methods each set one
 * field.
 */
package com.garnotix.skodamediaservices.page.contact;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;
import com.garnotix.skodamediaservices.db.dao.ContactCategoryDao;
import com.garnotix.skodamediaservices.db.dao.ContactDao;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactPresenter_MembersInjector implements MembersInjector<ContactPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<IApiInteractor> iApiInteractorProvider;

  private final Provider<ContactDao> contactDaoProvider;

  private final Provider<ContactCategoryDao> contactCategoryDaoProvider;

  public ContactPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<ContactDao> contactDaoProvider,
      Provider<ContactCategoryDao> contactCategoryDaoProvider) {
    // These asserts only run when the JVM enables assertions; otherwise a null provider is stored
    // and fails later when get is called.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert iApiInteractorProvider != null;
    this.iApiInteractorProvider = iApiInteractorProvider;
    assert contactDaoProvider != null;
    this.contactDaoProvider = contactDaoProvider;
    assert contactCategoryDaoProvider != null;
    this.contactCategoryDaoProvider = contactCategoryDaoProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ContactPresenter> create(
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<ContactDao> contactDaoProvider,
      Provider<ContactCategoryDao> contactCategoryDaoProvider) {
    return new ContactPresenter_MembersInjector(
        appProvider, iApiInteractorProvider, contactDaoProvider, contactCategoryDaoProvider);
  }

  @Override
  public void injectMembers(ContactPresenter instance) {
    // Fails at once with a message rather than later on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs before the fields below are set; this class's own app field is
    // then set from the same provider.
    BasePresenter_MembersInjector.injectApp(instance, appProvider);
    instance.app = appProvider.get();
    instance.iApiInteractor = iApiInteractorProvider.get();
    instance.contactDao = contactDaoProvider.get();
    instance.contactCategoryDao = contactCategoryDaoProvider.get();
  }

  public static void injectApp(
      ContactPresenter instance, Provider<Application> appProvider) {
    // Sets only app; the base class injector is not called here.
    instance.app = appProvider.get();
  }

  public static void injectIApiInteractor(
      ContactPresenter instance, Provider<IApiInteractor> iApiInteractorProvider) {
    instance.iApiInteractor = iApiInteractorProvider.get();
  }

  public static void injectContactDao(
      ContactPresenter instance, Provider<ContactDao> contactDaoProvider) {
    instance.contactDao = contactDaoProvider.get();
  }

  public static void injectContactCategoryDao(
      ContactPresenter instance, Provider<ContactCategoryDao> contactCategoryDaoProvider) {
    instance.contactCategoryDao = contactCategoryDaoProvider.get();
  }
}
