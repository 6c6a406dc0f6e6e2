/*
 * Builds a StampedParcel from the fixed parcel and each stamp map it receives, for use as an
 * RxJava mapper.
 */
package co.brimevio.plus.upstream

import co.brimevio.plus.messaging.UpstreamParcel

import io.reactivex.functions.Function

internal class StampedParcelFactory(private val parcel: UpstreamParcel) :
    Function<MutableMap<String, Any>, StampedParcel> {
    override fun apply(stamp: MutableMap<String, Any>): StampedParcel = StampedParcel(
        parcel,
        stamp
    )
}
