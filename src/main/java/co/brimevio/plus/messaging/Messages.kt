package co.brimevio.plus.messaging

import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.BrimevioMoshi
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.upstream.StampedParcelSender
import co.brimevio.plus.utils.Time

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import io.reactivex.Single

import java.util.UUID

/**
 * A message sent upstream; written through BrimevioMoshi's adapter as {"type", "id", "time"}.
 */
open class UpstreamMessage(val messageType: Int, val messageId: String, val time: Time)

enum class SendPriority { HIGH, NORMAL, LOW }

enum class UpstreamMessageState { CREATED, SENT }

/**
 * An upstream message as the store keeps it, with its sending details.
 */
class StoredUpstreamMessage(
        val message: UpstreamMessage,
        val sendPriority: SendPriority,
        val messageSize: Int,
        val parcelGroupKey: String? = null,
        val expireAfter: Time? = null,
        val messageState: UpstreamMessageState = UpstreamMessageState.CREATED,
        val sendAttempts: Int = 0
) {
    val messageId: String get() = message.messageId
}

/**
 * The form in which MessageStore writes a message to the disk, one JSON entry per message id.
 */
internal class PersistedUpstreamMessageWrapper(
        val messageType: Int,
        val messageId: String,
        val sendPriority: SendPriority,
        val data: Any,
        val messageSize: Int,
        val parcelGroupKey: String?,
        val expireAfter: Time?,
        val messageState: UpstreamMessageState,
        val sendAttempts: Int,
        val time: Time
)

/**
 * Messages sent together. The id is derived from the message ids, so the same list gives the
 * same id.
 */
open class UpstreamParcel(val parcelId: String, val messages: List<UpstreamMessage>) {

    /**
     * Writes the parcel's fields into an object the caller has opened and will close.
     */
    open fun writeJson(moshi: Moshi, writer: JsonWriter) {
        writer.name("parcel_id").value(parcelId)
        writer.name("messages")
        moshi.adapter<List<UpstreamMessage>>(Types.newParameterizedType(List::class.java, UpstreamMessage::class.java))
                .toJson(writer, messages)
    }

    companion object {
        fun generateParcelId(list: List<UpstreamMessage>): String =
                UUID.nameUUIDFromBytes(list.joinToString(",") { it.messageId }.toByteArray()).toString()
    }
}

@JsonClass(generateAdapter = true)
data class ResponseMessage(val status: Status, val error: String = "") {
    enum class Status { @Json(name = "success") SUCCESS, @Json(name = "failure") FAILURE }
}

abstract class MessageMixin {
    abstract fun collectMixinData(): Single<Map<String, Any?>>
}

class MessageRestoreException(message: String, cause: Throwable) : Exception(message, cause)

class ParcelTooBigException(message: String) : Exception(message)

/**
 * Built by the core component and handed on; holds what it was built with.
 */
class PostOffice(
        val taskScheduler: TaskScheduler,
        val messageStore: MessageStore,
        val parcelSender: StampedParcelSender,
        val moshi: BrimevioMoshi,
        val config: BrimevioConfig,
        val lifecycle: BrimevioLifecycle
) {
    data class ThrottleRequest(val sendPriority: SendPriority, val throttle: Boolean)
}
