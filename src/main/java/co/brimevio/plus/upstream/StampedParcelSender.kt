package co.brimevio.plus.upstream

import android.content.Context

import co.brimevio.plus.AppManifest
import co.brimevio.plus.UserCredentials
import co.brimevio.plus.internal.BrimevioMoshi
import co.brimevio.plus.messaging.ParcelTooBigException
import co.brimevio.plus.messaging.UpstreamParcel
import co.brimevio.plus.messaging.fcm.FcmTokenStore
import co.brimevio.plus.upstream.transport.UpstreamTransport
import co.brimevio.plus.utils.DeviceIDHelper

import com.squareup.moshi.JsonWriter

import okio.Buffer

/**
 * Writes a stamped parcel as one JSON object and hands it to the upstream transport.
 */
class StampedParcelSender(
    val fcmTokenStore: FcmTokenStore,
    val deviceIdHelper: DeviceIDHelper,
    val appManifest: AppManifest,
    val userCredentials: UserCredentials,
    val context: Context
) {
    // The component hands no Moshi to the sender, so it builds the SDK's own.
    private val moshi = BrimevioMoshi().moshi

    /**
     * Returns the number of bytes sent. A parcel whose JSON exceeds [MAX_PARCEL_BYTES] is not
     * sent: it throws [ParcelTooBigException].
     */
    fun send(parcel: UpstreamParcel, stamp: Map<String, Any>): Long {
        val buffer = Buffer()
        val writer = JsonWriter.of(buffer)
        writer.beginObject()
        StampedParcel(parcel, stamp).writeJson(moshi, writer)
        writer.endObject()
        writer.close()
        val json = buffer.readUtf8()
        val size = json.toByteArray().size
        if (size > MAX_PARCEL_BYTES) {
            throw ParcelTooBigException("Parcel ${parcel.parcelId} is $size bytes, over $MAX_PARCEL_BYTES")
        }
        return UpstreamTransport.send(json)
    }

    companion object {
        /** The upstream's payload limit. */
        const val MAX_PARCEL_BYTES = 4096
    }
}
