/*
 * Fills the presenter's injected fields from three providers. injectMembers first runs the base
 * presenter's injection with the app provider, then sets app, the DAO and the API interactor,
 * calling get on each provider. The static helpers each set one of these fields the same way.
 */
package com.garnotix.skodamediaservices.page.boardofmanagementdetail;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;
import com.garnotix.skodamediaservices.db.dao.BoardOfManagementDao;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardOfManagementDetailPresenter_MembersInjector implements MembersInjector<BoardOfManagementDetailPresenter> {
  private final Provider<Application> appProvider;
  private final Provider<BoardOfManagementDao> boardOfManagementDaoProvider;
  private final Provider<IApiInteractor> iApiInteractorProvider;

  public BoardOfManagementDetailPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<BoardOfManagementDao> boardOfManagementDaoProvider,
      Provider<IApiInteractor> iApiInteractorProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null providers are stored
    // without a check.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert boardOfManagementDaoProvider != null;
    this.boardOfManagementDaoProvider = boardOfManagementDaoProvider;
    assert iApiInteractorProvider != null;
    this.iApiInteractorProvider = iApiInteractorProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<BoardOfManagementDetailPresenter> create(
      Provider<Application> appProvider,
      Provider<BoardOfManagementDao> boardOfManagementDaoProvider,
      Provider<IApiInteractor> iApiInteractorProvider) {
    return new BoardOfManagementDetailPresenter_MembersInjector(
        appProvider, boardOfManagementDaoProvider, iApiInteractorProvider);
  }

  @Override
  public void injectMembers(BoardOfManagementDetailPresenter instance) {
    // A null instance is rejected up front with an explicit message, before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base presenter's injection runs first with the same app provider; the next line then
    // sets this class's own app field.
    BasePresenter_MembersInjector.injectApp(instance, appProvider);
    instance.app = appProvider.get();
    instance.boardOfManagementDao = boardOfManagementDaoProvider.get();
    instance.iApiInteractor = iApiInteractorProvider.get();
  }

  /**
   * Sets only app, with a single get call on its provider.
   */
  public static void injectApp(
      BoardOfManagementDetailPresenter instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectBoardOfManagementDao(
      BoardOfManagementDetailPresenter instance,
      Provider<BoardOfManagementDao> boardOfManagementDaoProvider) {
    instance.boardOfManagementDao = boardOfManagementDaoProvider.get();
  }

  public static void injectIApiInteractor(
      BoardOfManagementDetailPresenter instance, Provider<IApiInteractor> iApiInteractorProvider) {
    instance.iApiInteractor = iApiInteractorProvider.get();
  }
}
