/*
 * Fills BasketActivity's two @Inject fields, picasso and helpers, from their providers.
 * injectMembers asks each provider for a value on every call, so injecting the same activity twice
 * replaces both fields. The static inject methods assign one field at a time and need no injector
 * instance.
 */
package ir.qualanor.app;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import ir.qualanor.app.utils.Helpers;

import javax.inject.Provider;

public final class BasketActivity_MembersInjector implements MembersInjector<BasketActivity> {
  public final Provider<Picasso> picassoProvider;

  public final Provider<Helpers> helpersProvider;

  public BasketActivity_MembersInjector(Provider<Picasso> picassoProvider, Provider<Helpers> helpersProvider) {
    this.picassoProvider = picassoProvider;
    this.helpersProvider = helpersProvider;
  }

  /**
   * Builds a new injector over the two providers; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<BasketActivity> create(Provider<Picasso> picassoProvider, Provider<Helpers> helpersProvider) {
    return new BasketActivity_MembersInjector(picassoProvider, helpersProvider);
  }

  @Override
  public void injectMembers(BasketActivity instance) {
    // Picasso is set before Helpers; nothing in the assignments depends on that order.
    injectPicasso(instance, picassoProvider.get());
    injectHelpers(instance, helpersProvider.get());
  }

  /**
   * Writes the field directly, so it only works while the field is reachable from this package.
   */
  public static void injectPicasso(BasketActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectHelpers(BasketActivity instance, Helpers helpers) {
    instance.helpers = helpers;
  }
}
