/*
 * Fills SubscribeActivity's DataRepository field from a Provider: create wraps the provider,
 * injectMembers rejects a null activity and then assigns a value from the provider, and the static
 * injectMDataRepository assigns from a given provider without the null check.
 */
package workout.fitness.weightlossapp.screen.subscribe;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class SubscribeActivity_MembersInjector implements MembersInjector<SubscribeActivity> {

  private final Provider<DataRepository> mDataRepositoryProvider;

  public SubscribeActivity_MembersInjector(Provider<DataRepository> mDataRepositoryProvider) {
    this.mDataRepositoryProvider = mDataRepositoryProvider;
  }

  public static MembersInjector<SubscribeActivity> create(
      Provider<DataRepository> mDataRepositoryProvider) {
    return new SubscribeActivity_MembersInjector(mDataRepositoryProvider);
  }

  @Override
  public void injectMembers(SubscribeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether that yields a shared instance depends on how the
    // provider is scoped.
    instance.mDataRepository = mDataRepositoryProvider.get();
  }

  public static void injectMDataRepository(SubscribeActivity instance,
      Provider<DataRepository> mDataRepositoryProvider) {
    instance.mDataRepository = mDataRepositoryProvider.get();
  }
}
