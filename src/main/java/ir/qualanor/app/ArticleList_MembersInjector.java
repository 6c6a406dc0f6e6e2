/*
 * Fills ArticleList's three injected fields, picasso, netRequest and helpers, from their
 * providers. Each injectMembers call takes one value from every provider, in that order, and
 * assigns it through the matching static method. Those static methods can also set a single field
 * directly without a provider.
 */
package ir.qualanor.app;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

public final class ArticleList_MembersInjector implements MembersInjector<ArticleList> {
  public final Provider<Picasso> picassoProvider;

  public final Provider<NetRequest> netRequestProvider;

  public final Provider<Helpers> helpersProvider;

  /**
   * Only stores the providers; no value is taken from them until injectMembers runs. create is a
   * static shortcut for this constructor.
   */
  public ArticleList_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<NetRequest> netRequestProvider, Provider<Helpers> helpersProvider) {
    this.picassoProvider = picassoProvider;
    this.netRequestProvider = netRequestProvider;
    this.helpersProvider = helpersProvider;
  }

  public static MembersInjector<ArticleList> create(Provider<Picasso> picassoProvider,
      Provider<NetRequest> netRequestProvider, Provider<Helpers> helpersProvider) {
    return new ArticleList_MembersInjector(picassoProvider, netRequestProvider, helpersProvider);
  }

  /**
   * The providers are asked again on each call, so they decide whether a fresh instance or a
   * shared one is set.
   */
  @Override
  public void injectMembers(ArticleList instance) {
    injectPicasso(instance, picassoProvider.get());
    injectNetRequest(instance, netRequestProvider.get());
    injectHelpers(instance, helpersProvider.get());
  }

  public static void injectPicasso(ArticleList instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectNetRequest(ArticleList instance, NetRequest netRequest) {
    instance.netRequest = netRequest;
  }

  public static void injectHelpers(ArticleList instance, Helpers helpers) {
    instance.helpers = helpers;
  }
}
