/*
 * Sets Contact's two injected fields, netRequest and helpers, from Dagger providers.
 * Contact.onCreate reaches it through the app component's inject call. injectMembers asks each
 * provider for a value and hands it to the matching static setter, which writes the public field
 * directly.
 */
package ir.qualanor.app;

import dagger.MembersInjector;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

public final class Contact_MembersInjector implements MembersInjector<Contact> {
  public final Provider<NetRequest> netRequestProvider;

  public final Provider<Helpers> helpersProvider;

  public Contact_MembersInjector(
      Provider<NetRequest> netRequestProvider, Provider<Helpers> helpersProvider) {
    this.netRequestProvider = netRequestProvider;
    this.helpersProvider = helpersProvider;
  }

  public static MembersInjector<Contact> create(
      Provider<NetRequest> netRequestProvider, Provider<Helpers> helpersProvider) {
    return new Contact_MembersInjector(netRequestProvider, helpersProvider);
  }

  /**
   * Whether get() returns a shared or a new instance depends on how each provider is bound in the
   * component.
   */
  @Override
  public void injectMembers(Contact instance) {
    injectNetRequest(instance, netRequestProvider.get());
    injectHelpers(instance, helpersProvider.get());
  }

  public static void injectNetRequest(Contact instance, NetRequest netRequest) {
    instance.netRequest = netRequest;
  }

  public static void injectHelpers(Contact instance, Helpers helpers) {
    instance.helpers = helpers;
  }
}
