/*
 * Dagger members injector that fills BirthdayDialog's package-visible mRepository field from a
 * Provider. Each injection calls get() again, so whether the instance is shared depends on the
 * provider's scoping. injectMembers rejects a null dialog, while injectMRepository performs the
 * same assignment without that check.
 */
package workout.fitness.weightlossapp.screen.birthday;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

@SuppressWarnings("unchecked")
public final class BirthdayDialog_MembersInjector implements MembersInjector<BirthdayDialog> {
  private final Provider<DataRepository> mRepositoryProvider;

  public BirthdayDialog_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<BirthdayDialog> create(
      Provider<DataRepository> mRepositoryProvider) {
    return new BirthdayDialog_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(BirthdayDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepository = mRepositoryProvider.get();
  }

  public static void injectMRepository(
      BirthdayDialog instance, Provider<DataRepository> mRepositoryProvider) {
    instance.mRepository = mRepositoryProvider.get();
  }
}
