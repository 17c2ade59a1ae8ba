/*
 * Assigns ProfileActivity's mRepository from a provider, before onCreate reads the stored values.
 */
package workout.fitness.weightlossapp.screen.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

/**
 * Assigns mRepository after the activity is constructed, since Android creates activities itself
 * and constructor injection cannot be used.
 */
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * get is called on each injection; whether every activity receives the same repository depends
   * on the provider passed in.
   */
  private final Provider<DataRepository> mRepositoryProvider;

  public ProfileActivity_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<DataRepository> mRepositoryProvider) {
    return new ProfileActivity_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // A null instance fails with a NullPointerException carrying this message, before the provider
    // is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepository = mRepositoryProvider.get();
  }

  /**
   * Sets only mRepository, for callers that inject one field at a time.
   */
  public static void injectMRepository(
      ProfileActivity instance, Provider<DataRepository> mRepositoryProvider) {
    instance.mRepository = mRepositoryProvider.get();
  }
}
