/*
 * Produces the data repository by resolving a database and a context from their providers and
 * passing both to DataModule.provideDataRepository. Like the database factory, it does not cache
 * and relies on the component's wrapper for a single instance.
 */
package workout.fitness.weightlossapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import workout.fitness.weightlossapp.db.AppDatabase;
import workout.fitness.weightlossapp.repository.DataRepository;

public final class DataModule_ProvideDataRepositoryFactory implements Factory<DataRepository> {
  private final DataModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideDataRepositoryFactory(
      DataModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataRepository get() {
    // Java evaluates arguments left to right, so the database provider is asked first; on the
    // component's first repository request, this is the call that builds the database. A null
    // repository becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideDataRepository(appDatabaseProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataRepository> create(
      DataModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideDataRepositoryFactory(
        module, appDatabaseProvider, contextProvider);
  }

  /** Proxies {@link DataModule#provideDataRepository(AppDatabase, Context)}. */
  public static DataRepository proxyProvideDataRepository(
      DataModule instance, AppDatabase database, Context context) {
    // Direct call with caller-supplied objects, skipping both providers and the null check.
    return instance.provideDataRepository(database, context);
  }
}
