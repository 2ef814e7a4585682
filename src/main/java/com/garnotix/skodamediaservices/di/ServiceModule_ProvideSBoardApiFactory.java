/*
 * Supplies SBoardApi to Dagger by calling ServiceModule.provideSBoardApi on each get(); it keeps
 * no cached instance, so reuse of one instance has to come from whatever wraps this factory.
 */
package com.garnotix.skodamediaservices.di;

import com.garnotix.skodamediaservices.interactor.SBoardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideSBoardApiFactory implements Factory<SBoardApi> {

    private final ServiceModule module;

    public ServiceModule_ProvideSBoardApiFactory(ServiceModule module) {
        // This check runs only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public SBoardApi get() {
        return Preconditions.checkNotNull(
                module.provideSBoardApi(), "Cannot return null from a non-@Nullable @Provides method")
                ;
    }

    public static Factory<SBoardApi> create(ServiceModule module) {
        return new ServiceModule_ProvideSBoardApiFactory(module);
    }
}
