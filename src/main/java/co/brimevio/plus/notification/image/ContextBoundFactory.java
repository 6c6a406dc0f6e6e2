/*
 * Dagger factory that builds a new ContextBoundComponent on every get() call, using the Context
 * the injected provider supplies.
 */
package co.brimevio.plus.notification.image;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates {@link ContextBoundComponent} instances.
 */
public final class ContextBoundFactory implements Factory<ContextBoundComponent> {
  public final Provider<Context> contextProvider;

  public ContextBoundFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextBoundComponent get() {
    // The provider is read at call time, not at construction.
    return new ContextBoundComponent(contextProvider.get());
  }
}
