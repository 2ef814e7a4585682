/*
 * Dagger module binding IApiInteractor; including ServiceModule lets it consume the SBoardApi that
 * module provides.
 */
package com.garnotix.skodamediaservices.di;

import com.garnotix.skodamediaservices.interactor.ApiInteractorFactory;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;
import com.garnotix.skodamediaservices.interactor.SBoardApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = ServiceModule.class)
public class InteractorsModule {
    public static final String TAG = InteractorsModule.class.getName();

    @Singleton
    @Provides
    public IApiInteractor provideApiInteractor(SBoardApi sBoardApi) {
        return ApiInteractorFactory.provideApiInteractor(sBoardApi);
    }
}
