/*
 * Dagger factory that creates a Volley RequestQueue from a Context taken from the injected
 * provider. Each get() calls Volley.newRequestQueue. That builds and starts a new queue every
 * time, so the factory alone never shares one queue between callers.
 */
package ir.qualanor.app.di.module;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRequestQueueFactory implements Factory<RequestQueue> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public NetworkModule_ProvideRequestQueueFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestQueue get() {
    return provideRequestQueue(module, contextProvider.get());
  }

  public static NetworkModule_ProvideRequestQueueFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideRequestQueueFactory(module, contextProvider);
  }

  public static RequestQueue provideRequestQueue(NetworkModule instance, Context context) {
    // Volley.newRequestQueue sets up the default disk cache in the Context's cache directory and
    // starts the dispatcher threads before it returns.
    return Preconditions.checkNotNull(Volley.newRequestQueue(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
