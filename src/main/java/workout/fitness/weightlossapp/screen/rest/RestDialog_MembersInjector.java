/*
 * Fills RestDialog's mRepository field from a provider. This must happen before onCreate reads the
 * break length from it.
 */
package workout.fitness.weightlossapp.screen.rest;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class RestDialog_MembersInjector implements MembersInjector<RestDialog> {
  private final Provider<DataRepository> mRepositoryProvider;

  public RestDialog_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<RestDialog> create(Provider<DataRepository> mRepositoryProvider) {
    return new RestDialog_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(RestDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection; whether instances are shared depends on the provider's
    // scope.
    instance.mRepository = mRepositoryProvider.get();
  }

  public static void injectMRepository(RestDialog instance, Provider<DataRepository> mRepositoryProvider) {
    // Static form of the same assignment, with no null check on the instance.
    instance.mRepository = mRepositoryProvider.get();
  }
}
