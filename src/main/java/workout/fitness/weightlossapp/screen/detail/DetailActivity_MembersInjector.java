/*
 * Sets the repository field of a DetailActivity from a Provider. Because get is called on each
 * injection, the Provider decides whether the activities share one repository instance.
 */
package workout.fitness.weightlossapp.screen.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<DataRepository> mRepositoryProvider;

  public DetailActivity_MembersInjector(Provider<DataRepository> mRepositoryProvider) {

    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<DetailActivity> create(
      Provider<DataRepository> mRepositoryProvider) {

    return new DetailActivity_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    // A null target is rejected with an exception before the field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.mRepository = mRepositoryProvider.get();
  }

  /**
   * Static form of the same assignment. Unlike injectMembers, it does not check the instance for
   * null.
   */
  public static void injectMRepository(
      DetailActivity instance, Provider<DataRepository> mRepositoryProvider) {

    instance.mRepository = mRepositoryProvider.get();
  }
}
