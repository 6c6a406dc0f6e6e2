package co.brimevio.plus.internal

import co.brimevio.plus.messaging.UpstreamMessage
import co.brimevio.plus.utils.Millis
import co.brimevio.plus.utils.Time

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

import java.util.Date

/**
 * The SDK's one Moshi. Moshi reads no Kotlin class by reflection, so every SDK type that is
 * written or read has an adapter here: [Time] as epoch millis under [Millis], [Date] as an
 * RFC 3339 string, and [UpstreamMessage] as {"type", "id", "time"}.
 */
class BrimevioMoshi {
    val moshi: Moshi = Moshi.Builder()
            .add(MillisTimeAdapter)
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(UpstreamMessageAdapter)
            .build()

    inline fun <reified T> adapter(): JsonAdapter<T> = moshi.adapter(T::class.java)
}

/** Adapter methods are null-safe, so nullable Time fields read and write null as is. */
internal object MillisTimeAdapter {
    @ToJson fun toJson(@Millis time: Time): Long = time.millis

    @FromJson @Millis fun fromJson(millis: Long): Time = Time(millis)
}

internal object UpstreamMessageAdapter {
    @ToJson fun toJson(writer: JsonWriter, message: UpstreamMessage) {
        writer.beginObject()
        writer.name("type").value(message.messageType.toLong())
        writer.name("id").value(message.messageId)
        writer.name("time").value(message.time.millis)
        writer.endObject()
    }

    /** A missing or mistyped field fails with a ClassCastException or NullPointerException. */
    @FromJson fun fromJson(fields: Map<String, Any?>): UpstreamMessage = UpstreamMessage(
            (fields["type"] as Number).toInt(), fields["id"] as String, Time((fields["time"] as Number).toLong()))
}
