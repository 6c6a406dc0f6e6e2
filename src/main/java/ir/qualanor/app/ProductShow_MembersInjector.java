/*
 * Supplies a ProductShow with its NetRequest, Picasso and Helpers by reading one value from each
 * stored Provider and writing it into the matching instance field. create and the constructor only
 * store the three providers, and nothing is read until injectMembers runs. The static inject
 * methods do the actual field writes, so they can also be called alone with a ready value.
 */
package ir.qualanor.app;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

public final class ProductShow_MembersInjector implements MembersInjector<ProductShow> {
  public final Provider<NetRequest> netRequestProvider;

  public final Provider<Picasso> picassoProvider;

  public final Provider<Helpers> helpersProvider;

  public ProductShow_MembersInjector(Provider<NetRequest> netRequestProvider,
      Provider<Picasso> picassoProvider, Provider<Helpers> helpersProvider) {
    this.netRequestProvider = netRequestProvider;
    this.picassoProvider = picassoProvider;
    this.helpersProvider = helpersProvider;
  }

  public static MembersInjector<ProductShow> create(Provider<NetRequest> netRequestProvider,
      Provider<Picasso> picassoProvider, Provider<Helpers> helpersProvider) {
    return new ProductShow_MembersInjector(netRequestProvider, picassoProvider, helpersProvider);
  }

  @Override
  public void injectMembers(ProductShow instance) {
    // Each injection asks every provider again, so whether two injected activities share one
    // object is decided by how the provider was bound, not by this class.
    injectNetRequest(instance, netRequestProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectHelpers(instance, helpersProvider.get());
  }

  public static void injectNetRequest(ProductShow instance, NetRequest netRequest) {
    instance.netRequest = netRequest;
  }

  public static void injectPicasso(ProductShow instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectHelpers(ProductShow instance, Helpers helpers) {
    instance.helpers = helpers;
  }
}
