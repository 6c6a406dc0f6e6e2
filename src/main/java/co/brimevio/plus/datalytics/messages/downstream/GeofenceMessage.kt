/*
 * Models one geofence pushed to the device: a circle given by lat, long and radius, the transition
 * that fires it, optional expiry, dwell, responsiveness and rate-limit settings, and a free-form
 * message map. The nested parser links this type to GeofenceMessageJsonAdapter for decoding.
 */
package co.brimevio.plus.datalytics.messages.downstream

import co.brimevio.plus.messaging.DownstreamMessageParser
import co.brimevio.plus.utils.Millis
import co.brimevio.plus.utils.Time
import com.google.android.gms.location.Geofence
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only messageId, id, lat, long, radius and message lack defaults; trigger falls back to the enter
 * transition and the rest to null.
 */
@JsonClass(generateAdapter = true)
data class GeofenceMessage(
        @Json(name = "message_id") val messageId: String,
        @Json(name = "id") val id: String,
        @Json(name = "lat") val lat: Double,
        @Json(name = "long") val long: Double,
        @Json(name = "radius") val radius: Float,
        @Json(name = "expiration_date") val expirationDate: Date? = null,
        @Json(name = "trigger") val trigger: Int = Geofence.GEOFENCE_TRANSITION_ENTER,
        @Json(name = "trigger_on_init") val triggerOnInit: Boolean? = null,
        @Json(name = "dwell_time") @Millis val dwellTime: Time? = null,
        @Json(name = "responsiveness") @Millis val responsiveness: Time? = null,
        @Json(name = "limit") val limit: Int? = null,
        @Json(name = "rate_limit") @Millis val rateLimit: Time? = null,
        @Json(name = "message") val message: Map<String, Any>
) {
    // Downstream message type 71
    class GeofenceParser : DownstreamMessageParser<GeofenceMessage>(71, { GeofenceMessageJsonAdapter(it) })
}
