/*
 * Dagger factory for the Context held by an AppModule. Both get() and the static provideContext
 * read the module's context field on each call, so they return whatever that field holds at that
 * moment.
 */
package ir.qualanor.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  public final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    // Throws NullPointerException with this message when the module's context field is null.
    return Preconditions.checkNotNull(instance.context, "Cannot return null from a non-@Nullable @Provides method");
  }
}
