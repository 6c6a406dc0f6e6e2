/*
 * Dagger factory for Picasso that takes a Context from its provider on each get() and hands it to
 * the module's providePicasso. The factory keeps no instance of its own, so every get() calls the
 * module method again.
 */
package ir.qualanor.app.di.module;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PicassoModule_ProvidePicassoFactory implements Factory<Picasso> {
  public final PicassoModule module;

  public final Provider<Context> contextProvider;

  public PicassoModule_ProvidePicassoFactory(PicassoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    return providePicasso(module, contextProvider.get());
  }

  public static PicassoModule_ProvidePicassoFactory create(PicassoModule module,
      Provider<Context> contextProvider) {
    return new PicassoModule_ProvidePicassoFactory(module, contextProvider);
  }

  public static Picasso providePicasso(PicassoModule instance, Context context) {
    // Calls the module method through the instance, so a PicassoModule subclass that overrides
    // providePicasso changes what this returns; a null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.providePicasso(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
