/*
 * Fills ParameterDialog's mRepository from a Provider; the dialog triggers this through the app
 * component's inject call in onCreate. Both injecting methods assign the package-visible field
 * directly. Only injectMembers rejects a null instance, by throwing a NullPointerException.
 */
package workout.fitness.weightlossapp.screen.parameter;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class ParameterDialog_MembersInjector implements MembersInjector<ParameterDialog> {
  private final Provider<DataRepository> mRepositoryProvider;

  public ParameterDialog_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<ParameterDialog> create(
      Provider<DataRepository> mRepositoryProvider) {
    return new ParameterDialog_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(ParameterDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider for a repository, so whether instances are shared depends on how
    // the provider is scoped.
    instance.mRepository = mRepositoryProvider.get();
  }

  public static void injectMRepository(
      ParameterDialog instance, Provider<DataRepository> mRepositoryProvider) {
    instance.mRepository = mRepositoryProvider.get();
  }
}
