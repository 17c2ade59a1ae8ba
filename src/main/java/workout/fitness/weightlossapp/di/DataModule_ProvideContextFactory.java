package workout.fitness.weightlossapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts the module's context method to a provider. The component wraps it so that the same
 * context is handed out every time.
 */
public final class DataModule_ProvideContextFactory implements Factory<Context> {
  private final DataModule module;

  public DataModule_ProvideContextFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(DataModule module) {
    return new DataModule_ProvideContextFactory(module);
  }

  /** Proxies {@link DataModule#provideContext()}. */
  public static Context proxyProvideContext(DataModule instance) {
    return instance.provideContext();
  }
}
