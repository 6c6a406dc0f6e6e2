/*
 * Reads and writes PersistedUpstreamMessageWrapper with short JSON keys. The constructor looks up
 * every field adapter once from the given Moshi, so that Moshi must already hold the @Millis Time
 * adapter. fromJson gathers each field into a nullable local, then builds the wrapper, throwing
 * JsonDataException when a required field is missing or null. toJson writes the keys in a fixed
 * order, for example
 * {"type":1,"id":"a","priority":"HIGH","data":{},"size":10,"state":"CREATED","attempts":0,"time":1500}
 * when group and expire are null.
 */
package co.brimevio.plus.messaging

import co.brimevio.plus.utils.Millis
import co.brimevio.plus.utils.Time
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PersistedUpstreamMessageWrapperJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PersistedUpstreamMessageWrapper>() {
    /**
     * The index of each name here is the branch number in fromJson's when.
     */
    private val options = JsonReader.Options.of("type", "id", "priority", "data", "size",
            "group", "expire", "state", "attempts", "time")

    /**
     * Shared by type, size and attempts; javaPrimitiveType asks for int, and the last argument
     * names the field in Moshi's error messages.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "messageType")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "messageId")

    private val sendPriorityAdapter = moshi.adapter<SendPriority>(SendPriority::class.java, emptySet(),
            "sendPriority")

    /**
     * The data field is read back as Moshi's plain value tree of maps, lists, strings, booleans
     * and Doubles, so a stored 3 comes back as 3.0.
     */
    private val anyAdapter = moshi.adapter<Any>(Any::class.java, emptySet(), "data")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "parcelGroupKey")

    @Millis private val nullableTimeAtMillisAdapter = moshi.adapter<Time?>(Time::class.java,
            Types.getFieldJsonQualifierAnnotations(PersistedUpstreamMessageWrapperJsonAdapter::class.java,
                    "nullableTimeAtMillisAdapter"), "expireAfter")

    private val messageStateAdapter = moshi.adapter<UpstreamMessageState>(UpstreamMessageState::class.java,
            emptySet(), "messageState")

    override fun toString() = "GeneratedJsonAdapter(PersistedUpstreamMessageWrapper)"

    /**
     * Unknown keys are skipped. Every field but group and expire is required and non-null.
     */
    override fun fromJson(reader: JsonReader): PersistedUpstreamMessageWrapper? {
        // The locals start as null so that a key absent from the JSON can be told apart from one
        // that was read.
        var messageType: Int? = null
        var messageId: String? = null
        var sendPriority: SendPriority? = null
        var data: Any? = null
        var messageSize: Int? = null
        var parcelGroupKey: String? = null
        var expireAfter: Time? = null
        var messageState: UpstreamMessageState? = null
        var sendAttempts: Int? = null
        var time: Time? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives a name's index in options, or -1 for a name not listed; a repeated
            // key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> messageType = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'messageType' was null at ${reader.path}")
                1 -> messageId = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'messageId' was null at ${reader.path}")
                2 -> sendPriority = sendPriorityAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'sendPriority' was null at ${reader.path}")
                3 -> data = anyAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'data' was null at ${reader.path}")
                4 -> messageSize = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'messageSize' was null at ${reader.path}")
                // No null check here or on the next line, so an explicit JSON null and a missing
                // key both leave the field null.
                5 -> parcelGroupKey = nullableStringAdapter.fromJson(reader)
                6 -> expireAfter = nullableTimeAtMillisAdapter.fromJson(reader)
                7 -> messageState = messageStateAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'messageState' was null at ${reader.path}")
                8 -> sendAttempts = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'sendAttempts' was null at ${reader.path}")
                // Uses the nullable Time adapter but still refuses null, since time is required.
                9 -> time = nullableTimeAtMillisAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'time' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name was consumed by skipName, so skipValue is still needed to pass over
                    // the value before the next hasNext().
                    reader.skipValue()
                }
            }
        }
        // Must follow the loop; hasNext() has returned false at the object's closing brace.
        reader.endObject()
        // Required fields are checked in constructor order, so the first missing one named in the
        // error is the earliest of them here.
        return PersistedUpstreamMessageWrapper(
                messageType = messageType
                        ?: throw JsonDataException("Required property 'messageType' missing at ${reader.path}"),
                messageId = messageId
                        ?: throw JsonDataException("Required property 'messageId' missing at ${reader.path}"),
                sendPriority = sendPriority
                        ?: throw JsonDataException("Required property 'sendPriority' missing at ${reader.path}"),
                data = data ?: throw JsonDataException("Required property 'data' missing at ${reader.path}"),
                messageSize = messageSize
                        ?: throw JsonDataException("Required property 'messageSize' missing at ${reader.path}"),
                parcelGroupKey = parcelGroupKey,
                expireAfter = expireAfter,
                messageState = messageState
                        ?: throw JsonDataException("Required property 'messageState' missing at ${reader.path}"),
                sendAttempts = sendAttempts
                        ?: throw JsonDataException("Required property 'sendAttempts' missing at ${reader.path}"),
                time = time ?: throw JsonDataException("Required property 'time' missing at ${reader.path}")
        )
    }

    /**
     * Every field is written; with the writer's default settings the two optional ones are left
     * out when null.
     */
    override fun toJson(writer: JsonWriter, value: PersistedUpstreamMessageWrapper?) {
        // This adapter is not null-safe on its own; writing a null wrapper needs the .nullSafe()
        // form.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value.messageType)
        writer.name("id")
        stringAdapter.toJson(writer, value.messageId)
        writer.name("priority")
        sendPriorityAdapter.toJson(writer, value.sendPriority)
        writer.name("data")
        anyAdapter.toJson(writer, value.data)
        writer.name("size")
        intAdapter.toJson(writer, value.messageSize)
        writer.name("group")
        nullableStringAdapter.toJson(writer, value.parcelGroupKey)
        writer.name("expire")
        nullableTimeAtMillisAdapter.toJson(writer, value.expireAfter)
        writer.name("state")
        messageStateAdapter.toJson(writer, value.messageState)
        writer.name("attempts")
        intAdapter.toJson(writer, value.sendAttempts)
        writer.name("time")
        // Written as epoch millis through the same @Millis adapter used for expire.
        nullableTimeAtMillisAdapter.toJson(writer, value.time)
        writer.endObject()
    }
}
