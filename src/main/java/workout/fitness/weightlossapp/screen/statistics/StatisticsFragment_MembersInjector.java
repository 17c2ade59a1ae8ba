/*
 * Assigns StatisticsFragment.mRepository from a Provider of DataRepository held since construction
 * or create. injectMembers rejects a null fragment with NullPointerException and then stores
 * provider.get(). The static injectMRepository performs the same assignment but skips the null
 * check. App.getAppComponent().inject in StatisticsFragment.onCreate is what leads here, before
 * onActivityCreated uses the repository.
 */
package workout.fitness.weightlossapp.screen.statistics;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
  private final Provider<DataRepository> mRepositoryProvider;

  public StatisticsFragment_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<StatisticsFragment> create(
      Provider<DataRepository> mRepositoryProvider) {
    return new StatisticsFragment_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(StatisticsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepository = mRepositoryProvider.get();
  }

  public static void injectMRepository(
      StatisticsFragment instance, Provider<DataRepository> mRepositoryProvider) {
    instance.mRepository = mRepositoryProvider.get();
  }
}
