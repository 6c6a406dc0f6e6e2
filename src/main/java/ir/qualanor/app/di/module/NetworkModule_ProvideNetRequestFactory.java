/*
 * Dagger factory that assembles a NetRequest from a RequestQueue and a Helpers. get() resolves the
 * queue provider first and the helpers provider second. It passes both to provideNetRequest, which
 * constructs a new NetRequest on every call. The static create and provideNetRequest let callers
 * build the factory, or the object itself, without a provider.
 */
package ir.qualanor.app.di.module;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetRequestFactory implements Factory<NetRequest> {
  public final NetworkModule module;

  public final Provider<RequestQueue> requestQueueProvider;

  public final Provider<Helpers> helpersProvider;

  public NetworkModule_ProvideNetRequestFactory(NetworkModule module,
      Provider<RequestQueue> requestQueueProvider, Provider<Helpers> helpersProvider) {
    this.module = module;
    this.requestQueueProvider = requestQueueProvider;
    this.helpersProvider = helpersProvider;
  }

  @Override
  public NetRequest get() {
    // Java evaluates arguments left to right, so the RequestQueue is obtained before the Helpers;
    // any side effects of those providers happen in that order.
    return provideNetRequest(module, requestQueueProvider.get(), helpersProvider.get());
  }

  public static NetworkModule_ProvideNetRequestFactory create(NetworkModule module,
      Provider<RequestQueue> requestQueueProvider, Provider<Helpers> helpersProvider) {
    return new NetworkModule_ProvideNetRequestFactory(module, requestQueueProvider, helpersProvider);
  }

  public static NetRequest provideNetRequest(NetworkModule instance, RequestQueue requestQueue,
      Helpers helpers) {
    return Preconditions.checkNotNull(new NetRequest(requestQueue, helpers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
