/*
 * Reads and writes a ResponseMessage as a JSON object with status and error fields. Each field is
 * handed to an adapter taken from the given Moshi.
 */
package co.brimevio.plus.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseMessage>() {
    /**
     * The positions in this list match the branches in fromJson: 0 is status and 1 is error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error")
    private val statusAdapter: JsonAdapter<ResponseMessage.Status> =
      moshi.adapter(ResponseMessage.Status::class.java, emptySet(), "status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "error")

    override fun fromJson(reader: JsonReader): ResponseMessage? {
        reader.beginObject()
        var status: ResponseMessage.Status? = null
        var error: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options. That name and its value are
            // skipped, so extra fields do not stop parsing.
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    // A status written as an explicit JSON null throws here, rather than being
                    // treated as missing.
                    if (status == null) {
                        throw JsonDataException("Non-null value 'status' was null at ${reader.path}")
                    }
                }
                1 -> {
                    error = stringAdapter.fromJson(reader)
                    // An error written as an explicit JSON null throws in the same way as status.
                    if (error == null) {
                        throw JsonDataException("Non-null value 'error' was null at ${reader.path}")
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing status throws. A missing error does not throw; it falls back to the error of a
        // ResponseMessage built from the status and an empty string.
        return ResponseMessage(
            status = status ?: throw JsonDataException("Required property 'status' missing at ${reader.path}"),
            error = error ?: ResponseMessage(status, "").error
        )
    }

    override fun toJson(writer: JsonWriter, value: ResponseMessage?) {
        // A null value is rejected here; a nullSafe wrapper must handle nulls before this adapter
        // is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResponseMessage)"
    }
}
