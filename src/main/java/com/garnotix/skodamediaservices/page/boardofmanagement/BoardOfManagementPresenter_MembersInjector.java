/*
 * Fills BoardOfManagementPresenter's injected fields from three Providers. create builds the
 * injector. injectMembers first runs BasePresenter's own injection of the Application and then
 * sets the DAO, app and API interactor fields. The static inject methods each set one field from
 * one provider, with no null check on the instance.
 */
package com.garnotix.skodamediaservices.page.boardofmanagement;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;
import com.garnotix.skodamediaservices.db.dao.BoardOfManagementDao;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardOfManagementPresenter_MembersInjector implements MembersInjector<BoardOfManagementPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<BoardOfManagementDao> boardOfManagementDaoProvider;

  private final Provider<IApiInteractor> iApiInteractorProvider;

  public BoardOfManagementPresenter_MembersInjector(Provider<Application> appProvider, Provider<BoardOfManagementDao> boardOfManagementDaoProvider, Provider<IApiInteractor> iApiInteractorProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails with a NullPointerException once injectMembers calls get() on it.
    assert appProvider != null;
    this.appProvider = appProvider;  
    assert boardOfManagementDaoProvider != null;
    this.boardOfManagementDaoProvider = boardOfManagementDaoProvider;  
    assert iApiInteractorProvider != null;
    this.iApiInteractorProvider = iApiInteractorProvider;
  }

  public static MembersInjector<BoardOfManagementPresenter> create(Provider<Application> appProvider, Provider<BoardOfManagementDao> boardOfManagementDaoProvider, Provider<IApiInteractor> iApiInteractorProvider) {  
      return new BoardOfManagementPresenter_MembersInjector(appProvider, boardOfManagementDaoProvider, iApiInteractorProvider);
  }

  @Override
  public void injectMembers(BoardOfManagementPresenter instance) {  
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The app provider's get() is called twice: once for the base class field and once for this
    // class's own app field below.
    BasePresenter_MembersInjector.injectApp(instance, appProvider);
    instance.boardOfManagementDao = boardOfManagementDaoProvider.get();
    instance.app = appProvider.get();
    instance.iApiInteractor = iApiInteractorProvider.get();
  }

  public static void injectBoardOfManagementDao(BoardOfManagementPresenter instance, Provider<BoardOfManagementDao> boardOfManagementDaoProvider) {
    instance.boardOfManagementDao = boardOfManagementDaoProvider.get();
  }

  public static void injectApp(BoardOfManagementPresenter instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectIApiInteractor(BoardOfManagementPresenter instance, Provider<IApiInteractor> iApiInteractorProvider) {
    instance.iApiInteractor = iApiInteractorProvider.get();
  }
}
