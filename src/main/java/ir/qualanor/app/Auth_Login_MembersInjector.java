/*
 * Fills the three @Inject fields of Auth_Login from Dagger providers. injectMembers calls get() on
 * each provider in turn: netRequest, then gson, then helpers. Each static inject method assigns a
 * single public field and can also be called on its own.
 */
package ir.qualanor.app;

import com.google.gson.Gson;

import dagger.MembersInjector;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

public final class Auth_Login_MembersInjector implements MembersInjector<Auth_Login> {
  public final Provider<NetRequest> netRequestProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Helpers> helpersProvider;

  public Auth_Login_MembersInjector(Provider<NetRequest> netRequestProvider,
      Provider<Gson> gsonProvider, Provider<Helpers> helpersProvider) {
    this.netRequestProvider = netRequestProvider;
    this.gsonProvider = gsonProvider;
    this.helpersProvider = helpersProvider;
  }

  /**
   * Factory that only wraps the constructor and keeps the same providers.
   */
  public static MembersInjector<Auth_Login> create(Provider<NetRequest> netRequestProvider,
      Provider<Gson> gsonProvider, Provider<Helpers> helpersProvider) {
    return new Auth_Login_MembersInjector(netRequestProvider, gsonProvider, helpersProvider);
  }

  @Override
  public void injectMembers(Auth_Login instance) {
    // Whether each get() returns a new object or a shared one depends on how its provider is
    // scoped.
    injectNetRequest(instance, netRequestProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHelpers(instance, helpersProvider.get());
  }

  public static void injectNetRequest(Auth_Login instance, NetRequest netRequest) {
    instance.netRequest = netRequest;
  }

  public static void injectGson(Auth_Login instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectHelpers(Auth_Login instance, Helpers helpers) {
    instance.helpers = helpers;
  }
}
