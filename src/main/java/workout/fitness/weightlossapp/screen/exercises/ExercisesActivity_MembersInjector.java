/*
 * Gives ExercisesActivity its DataRepository by asking the stored provider for an instance and
 * writing it into the activity's field. injectMembers throws NullPointerException for a null
 * activity, while the static injectMRepository performs no such check. Each call asks the provider
 * again, so whether instances are shared depends on the provider.
 */
package workout.fitness.weightlossapp.screen.exercises;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class ExercisesActivity_MembersInjector implements MembersInjector<ExercisesActivity> {
  private final Provider<DataRepository> mRepositoryProvider;

  public ExercisesActivity_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<ExercisesActivity> create(
      Provider<DataRepository> mRepositoryProvider) {
    return new ExercisesActivity_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(ExercisesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepository = mRepositoryProvider.get();
  }

  public static void injectMRepository(
      ExercisesActivity instance, Provider<DataRepository> mRepositoryProvider) {
    instance.mRepository = mRepositoryProvider.get();
  }
}
