/*
 * Sets SplashActivity's NetRequest and Helpers fields from Dagger providers. injectMembers takes
 * one instance from each provider and passes it to a static setter that writes the field directly.
 */
package ir.qualanor.app;

import dagger.MembersInjector;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  public final Provider<NetRequest> netRequestProvider;

  public final Provider<Helpers> helpersProvider;

  public SplashActivity_MembersInjector(Provider<NetRequest> netRequestProvider,
      Provider<Helpers> helpersProvider) {
    this.netRequestProvider = netRequestProvider;
    this.helpersProvider = helpersProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<NetRequest> netRequestProvider,
      Provider<Helpers> helpersProvider) {
    return new SplashActivity_MembersInjector(netRequestProvider, helpersProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // SplashActivity.onCreate uses helpers and netRequest after its inject call, so both fields
    // must be set by then.
    injectNetRequest(instance, netRequestProvider.get());
    injectHelpers(instance, helpersProvider.get());
  }

  public static void injectNetRequest(SplashActivity instance, NetRequest netRequest) {
    instance.netRequest = netRequest;
  }

  public static void injectHelpers(SplashActivity instance, Helpers helpers) {
    instance.helpers = helpers;
  }
}
