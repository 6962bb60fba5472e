/*
 * Builds ProfileUserViewModel instances for dependency injection. Each get call pulls a
 * MixRepository from the supplied provider and constructs a new view model, so no instance is
 * reused. create wraps a provider into a factory, while newInstance builds directly from a
 * repository the caller already has.
 */
package com.lorratia.sim.ui.user.nav.profile;

import com.lorratia.sim.data.repository.MixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileUserViewModel_Factory implements Factory<ProfileUserViewModel> {
    private final Provider<MixRepository> mixRepositoryProvider;

    public ProfileUserViewModel_Factory(Provider<MixRepository> mixRepositoryProvider) {
        this.mixRepositoryProvider = mixRepositoryProvider;
    }

    @Override
    public ProfileUserViewModel get() {
        return newInstance(mixRepositoryProvider.get());
    }

    public static ProfileUserViewModel_Factory create(
            Provider<MixRepository> mixRepositoryProvider) {
        return new ProfileUserViewModel_Factory(mixRepositoryProvider);
    }

    public static ProfileUserViewModel newInstance(MixRepository mixRepository) {
        return new ProfileUserViewModel(mixRepository);
    }
}
