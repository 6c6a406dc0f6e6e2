/*
 * Fills a ProfileFactor's netRequest and helpers from two stored providers when injectMembers
 * runs. The static inject methods each do one field write and can be called alone with a ready
 * value.
 */
package ir.qualanor.app;

import dagger.MembersInjector;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

public final class ProfileFactor_MembersInjector implements MembersInjector<ProfileFactor> {
  public final Provider<NetRequest> netRequestProvider;

  public final Provider<Helpers> helpersProvider;

  public ProfileFactor_MembersInjector(Provider<NetRequest> netRequestProvider,
      Provider<Helpers> helpersProvider) {
    this.netRequestProvider = netRequestProvider;
    this.helpersProvider = helpersProvider;
  }

  public static MembersInjector<ProfileFactor> create(Provider<NetRequest> netRequestProvider,
      Provider<Helpers> helpersProvider) {
    return new ProfileFactor_MembersInjector(netRequestProvider, helpersProvider);
  }

  @Override
  public void injectMembers(ProfileFactor instance) {
    // Both providers are read again on every injection, so whether instances are shared depends on
    // their bindings.
    injectNetRequest(instance, netRequestProvider.get());
    injectHelpers(instance, helpersProvider.get());
  }

  public static void injectNetRequest(ProfileFactor instance, NetRequest netRequest) {
    instance.netRequest = netRequest;
  }

  public static void injectHelpers(ProfileFactor instance, Helpers helpers) {
    instance.helpers = helpers;
  }
}
