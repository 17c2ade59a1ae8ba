/*
 * Produces the database on demand by resolving a context from its provider and calling
 * DataModule.provideAppDatabase. It keeps no result itself, so each get calls the module again;
 * the component wraps it to cache the first instance.
 */
package workout.fitness.weightlossapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import workout.fitness.weightlossapp.db.AppDatabase;

public final class DataModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideAppDatabaseFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // A null from the module becomes a NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideAppDatabase(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  /** Proxies {@link DataModule#provideAppDatabase(Context)}. */
  public static AppDatabase proxyProvideAppDatabase(DataModule instance, Context context) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideAppDatabase(context);
  }
}
