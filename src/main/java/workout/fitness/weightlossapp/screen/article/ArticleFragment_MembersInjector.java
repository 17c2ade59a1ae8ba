/*
 * Sets ArticleFragment's injected repository field from a Provider, either through an injector
 * instance or through the static helper.
 */
package workout.fitness.weightlossapp.screen.article;

import dagger.MembersInjector;

import javax.inject.Provider;

import workout.fitness.weightlossapp.repository.DataRepository;

public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {
  private final Provider<DataRepository> mRepositoryProvider;

  public ArticleFragment_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<ArticleFragment> create(Provider<DataRepository> mRepositoryProvider) {
    return new ArticleFragment_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(ArticleFragment instance) {
    // A null instance is rejected with an explicit message before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether fragments share one repository depends on
    // how the provider is scoped.
    instance.mRepository = mRepositoryProvider.get();
  }

  public static void injectMRepository(ArticleFragment instance,
      Provider<DataRepository> mRepositoryProvider) {
    instance.mRepository = mRepositoryProvider.get();
  }
}
