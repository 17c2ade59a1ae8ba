/*
 * Supplies BreakTimeDialog's repository field from a Provider. create wraps the provider, and
 * injectMembers checks the target and assigns mRepository from provider.get(). The static
 * injectMRepository does the same assignment for a given provider.
 */
package workout.fitness.weightlossapp.screen.break_time;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class BreakTimeDialog_MembersInjector implements MembersInjector<BreakTimeDialog> {
    private final Provider<DataRepository> mRepositoryProvider;

    public BreakTimeDialog_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
        this.mRepositoryProvider = mRepositoryProvider;
    }

    public static MembersInjector<BreakTimeDialog> create(Provider<DataRepository> mRepositoryProvider) {
        return new BreakTimeDialog_MembersInjector(mRepositoryProvider);
    }

    @Override
    public void injectMembers(BreakTimeDialog instance) {
        // A null target is rejected here; the static helper below has no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mRepository = mRepositoryProvider.get();
    }

    public static void injectMRepository(BreakTimeDialog instance, Provider<DataRepository> mRepositoryProvider) {
        instance.mRepository = mRepositoryProvider.get();
    }
}
