/*
 * Fills a ProfileComplete's netRequest and helpers from two stored providers when injectMembers
 * runs. The static inject methods do each field write and can be used alone with a ready value.
 */
package ir.qualanor.app;

import dagger.MembersInjector;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

public final class ProfileComplete_MembersInjector implements MembersInjector<ProfileComplete> {
  public final Provider<NetRequest> netRequestProvider;

  public final Provider<Helpers> helpersProvider;

  public ProfileComplete_MembersInjector(Provider<NetRequest> netRequestProvider,
      Provider<Helpers> helpersProvider) {
    this.netRequestProvider = netRequestProvider;
    this.helpersProvider = helpersProvider;
  }

  public static MembersInjector<ProfileComplete> create(Provider<NetRequest> netRequestProvider,
      Provider<Helpers> helpersProvider) {
    return new ProfileComplete_MembersInjector(netRequestProvider, helpersProvider);
  }

  @Override
  public void injectMembers(ProfileComplete instance) {
    // Both providers are read again on every injection, so instance sharing depends on how they
    // were bound.
    injectNetRequest(instance, netRequestProvider.get());
    injectHelpers(instance, helpersProvider.get());
  }

  public static void injectNetRequest(ProfileComplete instance, NetRequest netRequest) {
    instance.netRequest = netRequest;
  }

  public static void injectHelpers(ProfileComplete instance, Helpers helpers) {
    instance.helpers = helpers;
  }
}
