/*
 * Wraps the synchronous ItemStore.store call as a Callable so it can run later.
 */
package co.brimevio.plus.notification.storage;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StoreCallable implements Callable<Object> {
    public final ItemStore store;

    public final StorageItem item;

    public StoreCallable(final ItemStore store, final StorageItem item) {
        this.store = store;
        this.item = item;
    }

    @Override
    public Object call() {
        store.store(item);
        // Unit serves as the result of the void store call.
        return Unit.INSTANCE;
    }
}
