/*
 * Fills WalkthroughActivity's package-visible repository field from a Dagger provider, calling
 * get() once per injection.
 */
package workout.fitness.weightlossapp.screen.walkthrough;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class WalkthroughActivity_MembersInjector implements MembersInjector<WalkthroughActivity> {
  private final Provider<DataRepository> mRepositoryProvider;

  public WalkthroughActivity_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<WalkthroughActivity> create(
      Provider<DataRepository> mRepositoryProvider) {
    return new WalkthroughActivity_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(WalkthroughActivity instance) {
    // A null target is rejected with a NullPointerException before the provider is asked for a
    // repository.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepository = mRepositoryProvider.get();
  }

  public static void injectMRepository(
      WalkthroughActivity instance, Provider<DataRepository> mRepository) {
    // This static path sets the field directly, with no null check on the instance.
    instance.mRepository = mRepository.get();
  }
}
