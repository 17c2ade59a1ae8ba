/*
 * Assigns SplashActivity.mRepository from a Provider of DataRepository held since construction or
 * create. injectMembers throws NullPointerException for a null activity and then stores
 * provider.get(). The static injectMRepository does the same assignment without the null check.
 * App.getAppComponent().inject in SplashActivity.onCreate is what leads here.
 */
package workout.fitness.weightlossapp.screen.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DataRepository> mRepositoryProvider;

  public SplashActivity_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DataRepository> mRepositoryProvider) {
    return new SplashActivity_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepository = mRepositoryProvider.get();
  }

  public static void injectMRepository(
      SplashActivity instance, Provider<DataRepository> mRepositoryProvider) {
    instance.mRepository = mRepositoryProvider.get();
  }
}
