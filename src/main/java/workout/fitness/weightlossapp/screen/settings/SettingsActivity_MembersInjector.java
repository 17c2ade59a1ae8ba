/*
 * Assigns SettingsActivity's mRepository from a provider. This must happen before onResume and the
 * click handlers use it.
 */
package workout.fitness.weightlossapp.screen.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<DataRepository> mRepositoryProvider;

  public SettingsActivity_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<DataRepository> mRepositoryProvider) {
    return new SettingsActivity_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    if (instance == null) {
      // A null activity is rejected up front instead of failing on the field assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again.
    instance.mRepository = mRepositoryProvider.get();
  }

  /**
   * Static variant that skips the null check and sets only the repository field.
   */
  public static void injectMRepository(SettingsActivity instance, Provider<DataRepository> mRepositoryProvider) {
    instance.mRepository = mRepositoryProvider.get();
  }
}
