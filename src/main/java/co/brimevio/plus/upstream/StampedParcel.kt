package co.brimevio.plus.upstream

import co.brimevio.plus.messaging.UpstreamParcel

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class StampedParcel(
    parcel: UpstreamParcel,
    private val stamp: Map<String, Any>
) : UpstreamParcel(parcel.parcelId, parcel.messages) {

    /**
     * Stamp entries are written after the parcel's own fields, as extra top-level names.
     */
    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        super.writeJson(moshi, writer)

        stamp.entries.forEach { (key, it) ->
            writer.name(key)
            // String, Int, Boolean, Long and Double values are written directly; any other value
            // goes through Moshi's adapter for its runtime type.
            when (it) {
                is String -> writer.value(it)
                is Int -> writer.value(it)
                is Boolean -> writer.value(it)
                is Long -> writer.value(it)
                is Double -> writer.value(it)
                else -> moshi.adapter(Any::class.java).toJson(writer, it)
            }
        }
    }
}
