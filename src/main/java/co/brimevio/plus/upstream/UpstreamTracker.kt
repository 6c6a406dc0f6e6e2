/*
 * Stores the latest list of send results for each parcel id; recording again for the same id
 * replaces the earlier list.
 */
package co.brimevio.plus.upstream

import co.brimevio.plus.internal.BrimevioMoshi
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.UpstreamParcel

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the couriers' latest send results per parcel id.
 */
internal class UpstreamTracker(
    val postOffice: PostOffice,
    val courierHub: UpstreamCourierHub,
    val moshi: BrimevioMoshi
) {
    /**
     * Keyed by parcelId; ConcurrentHashMap lets couriers on different threads record and read
     * without extra locking.
     */
    val results = ConcurrentHashMap<String, List<SendResult>>()

    fun recordResults(parcel: UpstreamParcel, results: List<SendResult>) {
        this.results[parcel.parcelId] = results
    }

    sealed class SendResult {
        object Success : SendResult()
        object Timeout : SendResult()
        object TooBig : SendResult()
        /**
         * The only result that carries data: the error that made the send fail.
         */
        class Failure(val error: Throwable) : SendResult()
    }
}
