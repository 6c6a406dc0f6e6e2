/*
 * Hands the fixed parcel and each incoming stamp map to a StampedParcelSender and emits the Long
 * that send returns.
 */
package co.brimevio.plus.upstream

import co.brimevio.plus.messaging.UpstreamParcel

import io.reactivex.functions.Function

internal class StampedParcelMapper(private val sender: StampedParcelSender, private val parcel: UpstreamParcel) :
    Function<MutableMap<String, Any>, Long> {
    override fun apply(stamp: MutableMap<String, Any>): Long = sender.send(
        parcel,
        stamp
    )
}
