/*
 * Dagger member injector for ProductList. It holds one provider for each @Inject field:
 * netRequest, helpers and picasso. injectMembers pulls an instance from each provider and assigns
 * it straight into the activity's public fields.
 */
package ir.qualanor.app;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

public final class ProductList_MembersInjector implements MembersInjector<ProductList> {
  public final Provider<NetRequest> netRequestProvider;

  public final Provider<Helpers> helpersProvider;

  public final Provider<Picasso> picassoProvider;

  public ProductList_MembersInjector(
      Provider<NetRequest> netRequestProvider,
      Provider<Helpers> helpersProvider,
      Provider<Picasso> picassoProvider) {
    this.netRequestProvider = netRequestProvider;
    this.helpersProvider = helpersProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ProductList> create(
      Provider<NetRequest> netRequestProvider,
      Provider<Helpers> helpersProvider,
      Provider<Picasso> picassoProvider) {
    return new ProductList_MembersInjector(netRequestProvider, helpersProvider, picassoProvider);
  }

  /**
   * Takes a fresh get() from every provider on each call, then assigns in the order netRequest,
   * helpers, picasso.
   */
  @Override
  public void injectMembers(ProductList instance) {
    injectNetRequest(instance, netRequestProvider.get());
    injectHelpers(instance, helpersProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * The static setters let a single field be assigned without the providers.
   */
  public static void injectNetRequest(ProductList instance, NetRequest netRequest) {
    instance.netRequest = netRequest;
  }

  public static void injectHelpers(ProductList instance, Helpers helpers) {
    instance.helpers = helpers;
  }

  public static void injectPicasso(ProductList instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
