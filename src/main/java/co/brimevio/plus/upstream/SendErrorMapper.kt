/*
 * Converts a send error into a successful Single holding a SendResult, so the failure flows on as
 * a value instead of ending the stream.
 */
package co.brimevio.plus.upstream

import co.brimevio.plus.messaging.ParcelTooBigException

import io.reactivex.Single
import io.reactivex.functions.Function

import java.util.concurrent.TimeoutException

internal class SendErrorMapper : Function<Throwable, Single<UpstreamTracker.SendResult>> {
    override fun apply(e: Throwable): Single<UpstreamTracker.SendResult> {
        // Types are checked in order: timeouts and oversized parcels get their own results, and
        // any other throwable is wrapped in Failure with the original error kept.
        return when (e) {
            is TimeoutException -> Single.just(UpstreamTracker.SendResult.Timeout)
            is ParcelTooBigException -> Single.just(UpstreamTracker.SendResult.TooBig)
            else -> Single.just(UpstreamTracker.SendResult.Failure(e))
        }
    }

    companion object {
        val instance by lazy { SendErrorMapper() }
    }
}
