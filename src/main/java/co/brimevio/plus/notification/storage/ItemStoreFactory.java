/*
 * Dagger factory that produces a MoshiItemStore wired with the BrimevioMoshi wrapper and a
 * Context, both fetched from injected providers.
 */
package co.brimevio.plus.notification.storage;

import android.content.Context;

import co.brimevio.plus.internal.BrimevioMoshi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates {@link MoshiItemStore} instances.
 */
public final class ItemStoreFactory implements Factory<MoshiItemStore> {
    public final Provider<BrimevioMoshi> moshiProvider;

    public final Provider<Context> contextProvider;

    public ItemStoreFactory(Provider<BrimevioMoshi> moshiProvider,
                            Provider<Context> contextProvider) {
        this.moshiProvider = moshiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public MoshiItemStore get() {
        // Arguments follow the MoshiItemStore constructor order, Moshi first and then Context, and
        // a fresh store is built on every get() call.
        return new MoshiItemStore(moshiProvider.get(), contextProvider.get());
    }
}
