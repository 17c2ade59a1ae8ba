/*
 * Fills MainFragment's mRepository from a DataRepository provider. injectMembers rejects a null
 * instance. The static injectMRepository performs the same assignment without that check. Each
 * call takes a fresh value from the provider, so sharing depends on how the provider is scoped.
 */
package workout.fitness.weightlossapp.screen.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<DataRepository> mRepositoryProvider;

  public MainFragment_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<DataRepository> mRepositoryProvider) {
    return new MainFragment_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // A null fragment is reported with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepository = mRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, this performs no null check on instance.
   */
  public static void injectMRepository(
      MainFragment instance, Provider<DataRepository> mRepositoryProvider) {
    instance.mRepository = mRepositoryProvider.get();
  }
}
