/*
 * Fills FinishActivity's injected repository field from a Provider, either through an injector
 * instance or through the static injectMRepository helper. Each injection calls Provider.get once,
 * so whether activities share one repository depends on the provider's scope.
 */
package workout.fitness.weightlossapp.screen.finish;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class FinishActivity_MembersInjector implements MembersInjector<FinishActivity> {
  private final Provider<DataRepository> mRepositoryProvider;

  public FinishActivity_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<FinishActivity> create(
      Provider<DataRepository> mRepositoryProvider) {
    return new FinishActivity_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(FinishActivity instance) {
    // Rejects a null activity with an explicit message before its field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepository = mRepositoryProvider.get();
  }

  public static void injectMRepository(FinishActivity instance,
      Provider<DataRepository> mRepositoryProvider) {
    instance.mRepository = mRepositoryProvider.get();
  }
}
