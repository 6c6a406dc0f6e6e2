/*
 * Fills the two injected fields of a ProfilePassword activity from Dagger providers. injectMembers
 * takes one NetRequest and one Helpers from its providers and passes each to a static setter that
 * writes the activity's field directly, so the fields must stay non-private.
 */
package ir.qualanor.app;

import dagger.MembersInjector;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

public final class ProfilePassword_MembersInjector implements MembersInjector<ProfilePassword> {
  public final Provider<NetRequest> netRequestProvider;

  public final Provider<Helpers> helpersProvider;

  public ProfilePassword_MembersInjector(Provider<NetRequest> netRequestProvider,
      Provider<Helpers> helpersProvider) {
    this.netRequestProvider = netRequestProvider;
    this.helpersProvider = helpersProvider;
  }

  public static MembersInjector<ProfilePassword> create(
      Provider<NetRequest> netRequestProvider, Provider<Helpers> helpersProvider) {
    return new ProfilePassword_MembersInjector(netRequestProvider, helpersProvider);
  }

  @Override
  public void injectMembers(ProfilePassword instance) {
    // Each call to get() asks the provider again, so whether screens share one instance depends on
    // how that provider is scoped.
    injectNetRequest(instance, netRequestProvider.get());
    injectHelpers(instance, helpersProvider.get());
  }

  public static void injectNetRequest(ProfilePassword instance, NetRequest netRequest) {
    instance.netRequest = netRequest;
  }

  public static void injectHelpers(ProfilePassword instance, Helpers helpers) {
    instance.helpers = helpers;
  }
}
