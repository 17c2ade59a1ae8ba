/*
 * Fills VideoActivity's package-visible repository field from a Dagger provider, calling get()
 * once per injection.
 */
package workout.fitness.weightlossapp.screen.video;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<DataRepository> mRepositoryProvider;

  public VideoActivity_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<VideoActivity> create(Provider<DataRepository> mRepositoryProvider) {
    return new VideoActivity_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    // A null target is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepository = mRepositoryProvider.get();
  }

  public static void injectMRepository(VideoActivity instance, Provider<DataRepository> mRepository) {
    // Unlike injectMembers, this static path does no null check on the instance.
    instance.mRepository = mRepository.get();
  }
}
