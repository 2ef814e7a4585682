/*
 * Static factory that wraps a given SBoardApi in a new ApiInteractor. The private constructor
 * blocks instances.
 */
package com.garnotix.skodamediaservices.interactor;

public class ApiInteractorFactory {

  public static final String TAG = ApiInteractorFactory.class.getName();

  private ApiInteractorFactory() {
  }

  public static IApiInteractor provideApiInteractor(SBoardApi sBoardApi) {
    return new ApiInteractor(sBoardApi);
  }

}
