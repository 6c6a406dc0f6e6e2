/*
 * Dagger member injector for ProfileOrder: each injectMembers call takes a NetRequest and a
 * Helpers from its providers and writes them into the activity's public fields. ProfileOrder's
 * onCreate requests this through the app component before it loads the first page of orders.
 */
package ir.qualanor.app;

import dagger.MembersInjector;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

public final class ProfileOrder_MembersInjector implements MembersInjector<ProfileOrder> {
  public final Provider<NetRequest> netRequestProvider;

  public final Provider<Helpers> helpersProvider;

  public ProfileOrder_MembersInjector(Provider<NetRequest> netRequestProvider,
      Provider<Helpers> helpersProvider) {
    this.netRequestProvider = netRequestProvider;
    this.helpersProvider = helpersProvider;
  }

  public static MembersInjector<ProfileOrder> create(Provider<NetRequest> netRequestProvider,
      Provider<Helpers> helpersProvider) {
    return new ProfileOrder_MembersInjector(netRequestProvider, helpersProvider);
  }

  @Override
  public void injectMembers(ProfileOrder instance) {
    // The two writes are independent; neither setter reads the other field, so their order does
    // not matter.
    injectNetRequest(instance, netRequestProvider.get());
    injectHelpers(instance, helpersProvider.get());
  }

  public static void injectNetRequest(ProfileOrder instance, NetRequest netRequest) {
    instance.netRequest = netRequest;
  }

  public static void injectHelpers(ProfileOrder instance, Helpers helpers) {
    instance.helpers = helpers;
  }
}
