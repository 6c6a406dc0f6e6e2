/*
 * Dagger member injector for MainActivity. It holds one Provider per injected field, and
 * injectMembers takes a value from each provider and assigns it straight to the activity's
 * netRequest, helpers and picasso fields. Each static inject method does a single assignment, so
 * the fields can also be set one at a time. Whether get() hands back a new or a shared instance
 * depends on the providers passed to create.
 */
package ir.qualanor.app;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public final Provider<NetRequest> netRequestProvider;

  public final Provider<Helpers> helpersProvider;

  public final Provider<Picasso> picassoProvider;

  public MainActivity_MembersInjector(Provider<NetRequest> netRequestProvider,
      Provider<Helpers> helpersProvider, Provider<Picasso> picassoProvider) {
    this.netRequestProvider = netRequestProvider;
    this.helpersProvider = helpersProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NetRequest> netRequestProvider, Provider<Helpers> helpersProvider,
      Provider<Picasso> picassoProvider) {
    return new MainActivity_MembersInjector(netRequestProvider, helpersProvider, picassoProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in the order netRequest, helpers, picasso, and each provider's get() is
    // called once per injectMembers call.
    injectNetRequest(instance, netRequestProvider.get());
    injectHelpers(instance, helpersProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectNetRequest(MainActivity instance, NetRequest netRequest) {
    // The field is written directly, so MainActivity's injected fields cannot be private.
    instance.netRequest = netRequest;
  }

  public static void injectHelpers(MainActivity instance, Helpers helpers) {
    instance.helpers = helpers;
  }

  public static void injectPicasso(MainActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
