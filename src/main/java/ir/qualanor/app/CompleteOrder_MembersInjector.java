/*
 * Writes CompleteOrder's injected fields from Dagger providers. injectMembers asks each provider
 * for a value on every call and assigns it straight to the public field. The static inject methods
 * let a caller set one field alone.
 */
package ir.qualanor.app;

import dagger.MembersInjector;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

public final class CompleteOrder_MembersInjector implements MembersInjector<CompleteOrder> {
  public final Provider<NetRequest> netRequestProvider;

  public final Provider<Helpers> helpersProvider;

  public CompleteOrder_MembersInjector(Provider<NetRequest> netRequestProvider, Provider<Helpers> helpersProvider) {
    this.netRequestProvider = netRequestProvider;
    this.helpersProvider = helpersProvider;
  }

  public static MembersInjector<CompleteOrder> create(Provider<NetRequest> netRequestProvider, Provider<Helpers> helpersProvider) {
    return new CompleteOrder_MembersInjector(netRequestProvider, helpersProvider);
  }

  @Override
  public void injectMembers(CompleteOrder instance) {
    // get() runs on each injection, so whether screens share one instance depends on the
    // provider's binding.
    injectNetRequest(instance, netRequestProvider.get());
    injectHelpers(instance, helpersProvider.get());
  }

  public static void injectNetRequest(CompleteOrder instance, NetRequest netRequest) {
    instance.netRequest = netRequest;
  }

  public static void injectHelpers(CompleteOrder instance, Helpers helpers) {
    instance.helpers = helpers;
  }
}
