/*
 * Gives WarmUpFragment its DataRepository by writing the mRepository field from a Provider.
 * injectMembers checks the instance for null and then assigns it. The static injectMRepository
 * assigns without that check. Each call asks the provider again, so whether fragments share one
 * repository depends on how the provider is scoped.
 */
package workout.fitness.weightlossapp.screen.warm_up;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class WarmUpFragment_MembersInjector implements MembersInjector<WarmUpFragment> {
  private final Provider<DataRepository> mRepositoryProvider;

  public WarmUpFragment_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<WarmUpFragment> create(
      Provider<DataRepository> mRepositoryProvider) {
    return new WarmUpFragment_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(WarmUpFragment instance) {
    if (instance == null) {
      // Rejects a null target before any assignment is attempted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepository = mRepositoryProvider.get();
  }

  public static void injectMRepository(
      WarmUpFragment instance, Provider<DataRepository> mRepositoryProvider) {
    instance.mRepository = mRepositoryProvider.get();
  }
}
