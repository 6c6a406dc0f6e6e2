/*
 * Contract for saving a StorageItem either directly or as a deferred Completable.
 */
package co.brimevio.plus.notification.storage;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface ItemStore {
    void store(@NotNull StorageItem item);

    @NotNull
    Completable storeAsync(@NotNull StorageItem item);
}
