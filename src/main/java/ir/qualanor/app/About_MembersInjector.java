/*
 * Fills About's injected netRequest field. Each injectMembers call takes one value from the
 * provider and assigns it through the static injectNetRequest, which can also set the field by
 * itself without a provider.
 */
package ir.qualanor.app;

import dagger.MembersInjector;

import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

public final class About_MembersInjector implements MembersInjector<About> {
  public final Provider<NetRequest> netRequestProvider;

  public About_MembersInjector(Provider<NetRequest> netRequestProvider) {
    this.netRequestProvider = netRequestProvider;
  }

  public static MembersInjector<About> create(Provider<NetRequest> netRequestProvider) {
    return new About_MembersInjector(netRequestProvider);
  }

  @Override
  public void injectMembers(About instance) {
    injectNetRequest(instance, netRequestProvider.get());
  }

  public static void injectNetRequest(About instance, NetRequest netRequest) {
    instance.netRequest = netRequest;
  }
}
