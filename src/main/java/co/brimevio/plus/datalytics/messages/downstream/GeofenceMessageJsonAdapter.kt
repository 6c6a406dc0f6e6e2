/*
 * Converts GeofenceMessage to and from JSON with Moshi, using per-type field adapters that are
 * built once from the given Moshi instance. fromJson matches each key by index against options,
 * rejects explicit nulls for non-null properties, and builds the object from the required values.
 * It then copies in optional values only for keys that appeared, so absent keys keep the class
 * defaults. toJson writes all thirteen keys in one fixed order.
 */
package co.brimevio.plus.datalytics.messages.downstream

import co.brimevio.plus.utils.Millis
import co.brimevio.plus.utils.Time
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class GeofenceMessageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GeofenceMessage>() {
    /**
     * The index order must match the when branches in fromJson, since selectName returns the
     * position of the matched key, for example 4 for "radius", or -1 for an unknown key.
     */
    private val options = JsonReader.Options.of("message_id", "id", "lat", "long",
            "radius", "expiration_date", "trigger", "trigger_on_init", "dwell_time",
            "responsiveness", "limit", "rate_limit", "message")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "messageId")

    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType,
            emptySet(), "lat")

    private val floatAdapter = moshi.adapter<Float>(Float::class.javaPrimitiveType,
            emptySet(), "radius")

    private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(),
            "expirationDate")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
            "trigger")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "triggerOnInit")

    @Millis private val nullableTimeAtMillisAdapter = moshi.adapter<Time?>(Time::class.java,
            Types.getFieldJsonQualifierAnnotations(GeofenceMessageJsonAdapter::class.java,
                    "nullableTimeAtMillisAdapter"), "dwellTime")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "limit")

    /**
     * Decodes the free-form message object as a map of String to Any.
     */
    private val mapOfStringAnyAdapter = moshi.adapter<Map<String, Any>>(Types.newParameterizedType(
            Map::class.java, String::class.java, Any::class.java), emptySet(),
            "message")

    override fun toString() = "GeneratedJsonAdapter(GeofenceMessage)"

    override fun fromJson(reader: JsonReader): GeofenceMessage? {
        var messageId: String? = null
        var id: String? = null
        var lat: Double? = null
        var long: Double? = null
        var radius: Float? = null
        var expirationDate: Date? = null
        var trigger: Int? = null
        var triggerOnInit: Boolean? = null
        var dwellTime: Time? = null
        var responsiveness: Time? = null
        var limit: Int? = null
        var rateLimit: Time? = null
        var message: Map<String, Any>? = null
        // Each flag records that a nullable key was present, even with an explicit JSON null,
        // which a null local alone cannot tell apart from an absent key.
        var expirationDateSet = false
        var triggerOnInitSet = false
        var dwellTimeSet = false
        var responsivenessSet = false
        var limitSet = false
        var rateLimitSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a non-null property fails at once, and the message includes
                // the reader path.
                0 -> messageId = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'messageId' was null at ${reader.path}")
                1 -> id = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                2 -> lat = doubleAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'lat' was null at ${reader.path}")
                3 -> long = doubleAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'long' was null at ${reader.path}")
                4 -> radius = floatAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'radius' was null at ${reader.path}")
                5 -> {
                    expirationDate = nullableDateAdapter.fromJson(reader)
                    expirationDateSet = true
                }
                // trigger is non-null, so it needs no flag: a null local after the loop can only
                // mean the key was absent.
                6 -> trigger = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'trigger' was null at ${reader.path}")
                7 -> {
                    triggerOnInit = nullableBooleanAdapter.fromJson(reader)
                    triggerOnInitSet = true
                }
                8 -> {
                    dwellTime = nullableTimeAtMillisAdapter.fromJson(reader)
                    dwellTimeSet = true
                }
                9 -> {
                    responsiveness = nullableTimeAtMillisAdapter.fromJson(reader)
                    responsivenessSet = true
                }
                10 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    limitSet = true
                }
                11 -> {
                    rateLimit = nullableTimeAtMillisAdapter.fromJson(reader)
                    rateLimitSet = true
                }
                12 -> message = mapOfStringAnyAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'message' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required checks run after endObject, so ${reader.path} in their messages points past
        // the whole object.
        reader.endObject()
        // The constructor is called with only the required properties so that it fills the
        // optional ones with their declared defaults. If any required key is missing, this throws,
        // for example when an object has no "radius".
        val result = GeofenceMessage(
                messageId = messageId
                        ?: throw JsonDataException("Required property 'messageId' missing at ${reader.path}"),
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                lat = lat ?: throw JsonDataException("Required property 'lat' missing at ${reader.path}"),
                long = long ?: throw JsonDataException("Required property 'long' missing at ${reader.path}"),
                radius = radius ?: throw JsonDataException("Required property 'radius' missing at ${reader.path}"),
                message = message ?: throw JsonDataException("Required property 'message' missing at ${reader.path}")
        )

        // Defaults are replaced only where the JSON supplied the key. A present "limit": null
        // gives a null limit, while an absent limit keeps result.limit. A missing trigger falls
        // back to result.trigger, the enter transition.
        return result.copy(
                expirationDate = if (expirationDateSet)
                    expirationDate
                else
                    result.expirationDate,
                trigger = trigger ?: result.trigger,
                triggerOnInit = if (triggerOnInitSet)
                    triggerOnInit
                else
                    result.triggerOnInit,
                dwellTime = if (dwellTimeSet)
                    dwellTime
                else
                    result.dwellTime,
                responsiveness = if (responsivenessSet)
                    responsiveness
                else
                    result.responsiveness,
                limit = if (limitSet)
                    limit
                else
                    result.limit,
                rateLimit = if (rateLimitSet)
                    rateLimit
                else
                    result.rateLimit
        )
    }

    override fun toJson(writer: JsonWriter,
                        value: GeofenceMessage?) {
        // A null message cannot be written directly; callers must wrap the adapter for nullable
        // values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is emitted on each call, and optional values pass through the nullable
        // adapters even when they are null.
        writer.beginObject()
        writer.name("message_id")
        stringAdapter.toJson(writer, value.messageId)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("long")
        doubleAdapter.toJson(writer, value.long)
        writer.name("radius")
        floatAdapter.toJson(writer, value.radius)
        writer.name("expiration_date")
        nullableDateAdapter.toJson(writer, value.expirationDate)
        writer.name("trigger")
        intAdapter.toJson(writer, value.trigger)
        writer.name("trigger_on_init")
        nullableBooleanAdapter.toJson(writer, value.triggerOnInit)
        writer.name("dwell_time")
        nullableTimeAtMillisAdapter.toJson(writer, value.dwellTime)
        writer.name("responsiveness")
        nullableTimeAtMillisAdapter.toJson(writer, value.responsiveness)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("rate_limit")
        nullableTimeAtMillisAdapter.toJson(writer, value.rateLimit)
        writer.name("message")
        mapOfStringAnyAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
