/*
 * Sets the fragment's repository field from a provider. injectMembers throws NullPointerException
 * for a null fragment, while the static injectMRepository assigns the field without that check.
 */
package workout.fitness.weightlossapp.screen.eat;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

/**
 * A {@link MembersInjector} implementation for {@link EatFragment}.
 */
public final class EatFragment_MembersInjector implements MembersInjector<EatFragment> {
  private final Provider<DataRepository> mRepositoryProvider;

  public EatFragment_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Only wraps the provider; nothing is injected until injectMembers runs.
   */
  public static MembersInjector<EatFragment> create(
      Provider<DataRepository> mRepositoryProvider) {
    return new EatFragment_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(EatFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether fragments share one repository depends on
    // the provider's scope.
    instance.mRepository = mRepositoryProvider.get();
  }

  public static void injectMRepository(EatFragment instance,
      Provider<DataRepository> mRepositoryProvider) {
    instance.mRepository = mRepositoryProvider.get();
  }
}
