/*
 * Fills ArticleShow's injected netRequest, helpers and picasso fields from their providers.
 * injectMembers takes one value from each provider, in that order, and assigns it through the
 * matching static method. Each static method can also set its one field directly.
 */
package ir.qualanor.app;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Provider;

public final class ArticleShow_MembersInjector implements MembersInjector<ArticleShow> {
  public final Provider<NetRequest> netRequestProvider;

  public final Provider<Helpers> helpersProvider;

  public final Provider<Picasso> picassoProvider;

  /**
   * Only stores the providers; nothing is read from them until injectMembers runs, and create just
   * calls this constructor.
   */
  public ArticleShow_MembersInjector(Provider<NetRequest> netRequestProvider,
      Provider<Helpers> helpersProvider, Provider<Picasso> picassoProvider) {
    this.netRequestProvider = netRequestProvider;
    this.helpersProvider = helpersProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ArticleShow> create(Provider<NetRequest> netRequestProvider,
      Provider<Helpers> helpersProvider, Provider<Picasso> picassoProvider) {
    return new ArticleShow_MembersInjector(netRequestProvider, helpersProvider, picassoProvider);
  }

  /**
   * The providers are asked again on each call, so they decide whether a fresh instance or a
   * shared one is set.
   */
  @Override
  public void injectMembers(ArticleShow instance) {
    injectNetRequest(instance, netRequestProvider.get());
    injectHelpers(instance, helpersProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectNetRequest(ArticleShow instance, NetRequest netRequest) {
    instance.netRequest = netRequest;
  }

  public static void injectHelpers(ArticleShow instance, Helpers helpers) {
    instance.helpers = helpers;
  }

  public static void injectPicasso(ArticleShow instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
