/*
 * Assigns CalendarActivity's repository field from a Provider. create builds the injector, and
 * injectMembers rejects a null activity and then sets mRepository from provider.get(). The static
 * injectMRepository makes the same assignment without the null check.
 */
package workout.fitness.weightlossapp.screen.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class CalendarActivity_MembersInjector implements MembersInjector<CalendarActivity> {
    private final Provider<DataRepository> mRepositoryProvider;

    public CalendarActivity_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
        this.mRepositoryProvider = mRepositoryProvider;
    }

    public static MembersInjector<CalendarActivity> create(Provider<DataRepository> mRepositoryProvider) {
        return new CalendarActivity_MembersInjector(mRepositoryProvider);
    }

    @Override
    public void injectMembers(CalendarActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether the activity gets a shared or a fresh
        // repository depends on how the provider is set up.
        instance.mRepository = mRepositoryProvider.get();
    }

    public static void injectMRepository(CalendarActivity instance, Provider<DataRepository> mRepositoryProvider) {
        instance.mRepository = mRepositoryProvider.get();
    }
}
