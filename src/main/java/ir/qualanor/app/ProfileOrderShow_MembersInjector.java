/*
 * Dagger member injector that fills ProfileOrderShow's NetRequest and Helpers fields from the two
 * providers it is built with; the activity's onCreate triggers it through the app component's
 * inject call before getOrder uses those fields.
 */
package ir.qualanor.app;

import dagger.MembersInjector;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

public final class ProfileOrderShow_MembersInjector implements MembersInjector<ProfileOrderShow> {
  public final Provider<NetRequest> netRequestProvider;

  public final Provider<Helpers> helpersProvider;

  public ProfileOrderShow_MembersInjector(Provider<NetRequest> netRequestProvider,
      Provider<Helpers> helpersProvider) {
    this.netRequestProvider = netRequestProvider;
    this.helpersProvider = helpersProvider;
  }

  public static MembersInjector<ProfileOrderShow> create(Provider<NetRequest> netRequestProvider,
      Provider<Helpers> helpersProvider) {
    return new ProfileOrderShow_MembersInjector(netRequestProvider, helpersProvider);
  }

  @Override
  public void injectMembers(ProfileOrderShow instance) {
    injectNetRequest(instance, netRequestProvider.get());
    injectHelpers(instance, helpersProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is public.
   */
  public static void injectNetRequest(ProfileOrderShow instance, NetRequest netRequest) {
    instance.netRequest = netRequest;
  }

  public static void injectHelpers(ProfileOrderShow instance, Helpers helpers) {
    instance.helpers = helpers;
  }
}
