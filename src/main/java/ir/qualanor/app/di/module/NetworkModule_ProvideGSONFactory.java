/*
 * Dagger factory for Gson. Each get() first resolves a RequestQueue from its provider and then
 * calls provideGSON. That dependency must therefore be available even though the Gson is built
 * with no arguments.
 */
package ir.qualanor.app.di.module;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideGSONFactory implements Factory<Gson> {
  public final NetworkModule module;

  public final Provider<RequestQueue> requestQueueProvider;

  public NetworkModule_ProvideGSONFactory(NetworkModule module,
      Provider<RequestQueue> requestQueueProvider) {
    this.module = module;
    this.requestQueueProvider = requestQueueProvider;
  }

  @Override
  public Gson get() {
    return provideGSON(module, requestQueueProvider.get());
  }

  public static NetworkModule_ProvideGSONFactory create(NetworkModule module,
      Provider<RequestQueue> requestQueueProvider) {
    return new NetworkModule_ProvideGSONFactory(module, requestQueueProvider);
  }

  public static Gson provideGSON(NetworkModule instance, RequestQueue requestQueue) {
    // Builds a new default-configured Gson on every call; nothing is cached here.
    return Preconditions.checkNotNull(new Gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
