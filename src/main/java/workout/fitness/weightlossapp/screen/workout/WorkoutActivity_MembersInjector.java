/*
 * Fills WorkoutActivity's repository field from a Provider, implementing Dagger's MembersInjector
 * so the component's inject call can set it. injectMembers rejects a null instance. Each call to
 * either injection method asks the provider again.
 */
package workout.fitness.weightlossapp.screen.workout;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class WorkoutActivity_MembersInjector implements MembersInjector<WorkoutActivity> {
  private final Provider<DataRepository> mRepositoryProvider;

  public WorkoutActivity_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<WorkoutActivity> create(
      Provider<DataRepository> mRepositoryProvider) {
    return new WorkoutActivity_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(WorkoutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepository = mRepositoryProvider.get();
  }

  /**
   * Static variant that sets the field directly and skips the null check.
   */
  public static void injectMRepository(
      WorkoutActivity instance, Provider<DataRepository> mRepositoryProvider) {
    instance.mRepository = mRepositoryProvider.get();
  }
}
