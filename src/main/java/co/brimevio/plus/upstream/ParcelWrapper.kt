/*
 * Turns a list of upstream messages into an UpstreamParcel whose id is generated from that same
 * list.
 */
package co.brimevio.plus.upstream

import co.brimevio.plus.messaging.UpstreamMessage
import co.brimevio.plus.messaging.UpstreamParcel

import io.reactivex.functions.Function

internal class ParcelWrapper : Function<List<UpstreamMessage>, UpstreamParcel> {
    /**
     * The list is passed on unchanged as the parcel's messages, so the id matches exactly what the
     * parcel carries.
     */
    override fun apply(list: List<UpstreamMessage>): UpstreamParcel =
        UpstreamParcel(
            UpstreamParcel.generateParcelId(list),
            list
        )

    companion object {
        val instance by lazy { ParcelWrapper() }
    }
}
