/*
 * Gives WatchVideoDialog its DataRepository by writing the mRepository field from a Provider.
 * injectMembers checks the instance for null and then assigns it. The static injectMRepository
 * assigns without that check. Each call asks the provider again, so sharing one repository depends
 * on how the provider is scoped.
 */
package workout.fitness.weightlossapp.screen.watch_video;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class WatchVideoDialog_MembersInjector implements MembersInjector<WatchVideoDialog> {
  private final Provider<DataRepository> mRepositoryProvider;

  public WatchVideoDialog_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<WatchVideoDialog> create(
      Provider<DataRepository> mRepositoryProvider) {
    return new WatchVideoDialog_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(WatchVideoDialog instance) {
    if (instance == null) {
      // Rejects a null dialog before any assignment is attempted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepository = mRepositoryProvider.get();
  }

  public static void injectMRepository(
      WatchVideoDialog instance, Provider<DataRepository> mRepositoryProvider) {
    instance.mRepository = mRepositoryProvider.get();
  }
}
