/*
 * Dagger factory that builds a Helpers from a Context. On each get() call it takes a Context from
 * the injected provider and passes it to provideHelper. That constructs a new Helpers, so repeated
 * get() calls return separate instances.
 */
package ir.qualanor.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.qualanor.app.utils.Helpers;

import javax.inject.Provider;

public final class AppModule_ProvideHelperFactory implements Factory<Helpers> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvideHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Helpers get() {
    return provideHelper(module, contextProvider.get());
  }

  public static AppModule_ProvideHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideHelperFactory(module, contextProvider);
  }

  public static Helpers provideHelper(AppModule instance, Context context) {
    // A constructor result is never null, so this check always passes.
    return Preconditions.checkNotNull(new Helpers(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
