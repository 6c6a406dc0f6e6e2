/*
 * Dagger member injector for ProductComment. Its three providers are stored at construction, and
 * injectMembers takes one value from each and writes it to the activity's netRequest, helpers and
 * picasso fields. ProductComment.onCreate asks the app component to inject it before it builds the
 * adapter or issues requests, and both of those read these fields.
 */
package ir.qualanor.app;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

public final class ProductComment_MembersInjector implements MembersInjector<ProductComment> {
  public final Provider<NetRequest> netRequestProvider;

  public final Provider<Helpers> helpersProvider;

  public final Provider<Picasso> picassoProvider;

  public ProductComment_MembersInjector(Provider<NetRequest> netRequestProvider,
      Provider<Helpers> helpersProvider, Provider<Picasso> picassoProvider) {
    this.netRequestProvider = netRequestProvider;
    this.helpersProvider = helpersProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ProductComment> create(
      Provider<NetRequest> netRequestProvider, Provider<Helpers> helpersProvider,
      Provider<Picasso> picassoProvider) {
    return new ProductComment_MembersInjector(netRequestProvider, helpersProvider, picassoProvider);
  }

  @Override
  public void injectMembers(ProductComment instance) {
    // get() is called once for each field on every injection.
    injectNetRequest(instance, netRequestProvider.get());
    injectHelpers(instance, helpersProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectNetRequest(ProductComment instance, NetRequest netRequest) {
    // These are direct field writes, so the target fields must not be private.
    instance.netRequest = netRequest;
  }

  public static void injectHelpers(ProductComment instance, Helpers helpers) {
    instance.helpers = helpers;
  }

  public static void injectPicasso(ProductComment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
