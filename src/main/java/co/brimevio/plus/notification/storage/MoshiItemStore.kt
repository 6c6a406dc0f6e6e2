package co.brimevio.plus.notification.storage

import android.content.Context

import co.brimevio.plus.internal.BrimevioMoshi

import com.squareup.moshi.Types

import io.reactivex.Completable

/** An item to store: its data is kept under its key. */
class StorageItem(val key: String, val data: Map<String, Any?>)

/**
 * Stores each item's data as JSON in the "brimevio_item_store" preferences, keyed by the item's key.
 */
class MoshiItemStore(moshi: BrimevioMoshi, context: Context) : ItemStore {
    private val preferences = context.getSharedPreferences("brimevio_item_store", Context.MODE_PRIVATE)

    private val dataAdapter = moshi.moshi.adapter<Map<String, Any?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    override fun store(item: StorageItem) {
        preferences.edit().putString(item.key, dataAdapter.toJson(item.data)).commit()
    }

    override fun storeAsync(item: StorageItem): Completable = Completable.fromCallable(StoreCallable(this, item))
}
