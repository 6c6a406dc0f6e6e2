/*
 * Fills InternetActivity's helpers field from a Dagger provider when InternetActivity.onCreate
 * calls the component's inject. injectMembers asks the provider for a value, and the static setter
 * writes it to the public field.
 */
package ir.qualanor.app;

import dagger.MembersInjector;

import ir.qualanor.app.utils.Helpers;

import javax.inject.Provider;

public final class InternetActivity_MembersInjector
    implements MembersInjector<InternetActivity> {
  public final Provider<Helpers> helpersProvider;

  public InternetActivity_MembersInjector(Provider<Helpers> helpersProvider) {
    this.helpersProvider = helpersProvider;
  }

  public static MembersInjector<InternetActivity> create(Provider<Helpers> helpersProvider) {
    return new InternetActivity_MembersInjector(helpersProvider);
  }

  @Override
  public void injectMembers(InternetActivity instance) {
    injectHelpers(instance, helpersProvider.get());
  }

  public static void injectHelpers(InternetActivity instance, Helpers helpers) {
    instance.helpers = helpers;
  }
}
