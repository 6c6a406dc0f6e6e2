/*
 * Dagger factory for Helpers: get asks the Context provider afresh and builds a new Helpers on
 * every call, while create and newInstance let generated code build the factory or the object
 * directly.
 */
package ir.qualanor.app.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Helpers_Factory implements Factory<Helpers> {
  public final Provider<Context> contextProvider;

  public Helpers_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Helpers get() {
    return newInstance(contextProvider.get());
  }

  public static Helpers_Factory create(Provider<Context> contextProvider) {
    return new Helpers_Factory(contextProvider);
  }

  public static Helpers newInstance(Context context) {
    return new Helpers(context);
  }
}
