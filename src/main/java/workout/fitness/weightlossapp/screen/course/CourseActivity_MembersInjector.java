/*
 * Sets the repository field of a CourseActivity from a Provider. Because get is called on each
 * injection, the Provider decides whether the activities share one repository instance.
 */
package workout.fitness.weightlossapp.screen.course;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class CourseActivity_MembersInjector implements MembersInjector<CourseActivity> {
  private final Provider<DataRepository> mRepositoryProvider;

  public CourseActivity_MembersInjector(Provider<DataRepository> mRepositoryProvider) {

    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<CourseActivity> create(
      Provider<DataRepository> mRepositoryProvider) {

    return new CourseActivity_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(CourseActivity instance) {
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
      CourseActivity instance, Provider<DataRepository> mRepositoryProvider) {

    instance.mRepository = mRepositoryProvider.get();
  }
}
