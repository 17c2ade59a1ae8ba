/*
 * Sets the activity's repository field from a provider. create only wraps the provider, and
 * injectMembers throws NullPointerException for a null activity before it assigns the provider's
 * result.
 */
package workout.fitness.weightlossapp.screen.diet;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

/**
 * A {@link MembersInjector} implementation for {@link DietActivity}.
 */
public final class DietActivity_MembersInjector implements MembersInjector<DietActivity> {
  private final Provider<DataRepository> mRepositoryProvider;

  public DietActivity_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<DietActivity> create(
      Provider<DataRepository> mRepositoryProvider) {
    return new DietActivity_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(DietActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one repository depends on how
    // the provider is scoped.
    instance.mRepository = mRepositoryProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check on the activity.
   */
  public static void injectMRepository(DietActivity instance,
      Provider<DataRepository> mRepositoryProvider) {
    instance.mRepository = mRepositoryProvider.get();
  }
}
