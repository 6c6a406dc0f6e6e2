/*
 * Sets CategoryActivity's only @Inject field, picasso. injectMembers asks the provider for a value
 * on each call, and the static injectPicasso assigns a given instance directly.
 */
package ir.qualanor.app;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
  public final Provider<Picasso> picassoProvider;

  public CategoryActivity_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<CategoryActivity> create(Provider<Picasso> picassoProvider) {
    return new CategoryActivity_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    // A repeat injection replaces picasso with whatever the provider returns then.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(CategoryActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
