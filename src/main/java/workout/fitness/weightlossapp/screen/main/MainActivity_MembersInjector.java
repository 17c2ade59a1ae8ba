/*
 * Fills MainActivity's mRepository from a DataRepository provider. injectMembers is the entry
 * point, and it refuses null instances. The static injectMRepository sets the same field without
 * that check. Each call asks the provider again, so whether instances are shared depends on the
 * provider's scoping.
 */
package workout.fitness.weightlossapp.screen.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DataRepository> mRepositoryProvider;

  public MainActivity_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DataRepository> mRepositoryProvider) {
    return new MainActivity_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails here with a clear message instead of a bare field-access
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepository = mRepositoryProvider.get();
  }

  /**
   * Same assignment as injectMembers but without the null check.
   */
  public static void injectMRepository(
      MainActivity instance, Provider<DataRepository> mRepositoryProvider) {
    instance.mRepository = mRepositoryProvider.get();
  }
}
