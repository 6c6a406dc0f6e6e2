/*
 * Links a numeric message type to a factory that builds a Moshi adapter, so that a subclass can
 * decode its message from a raw message's parsed JSON value or from a JSON string.
 */
package co.brimevio.plus.messaging

import co.brimevio.plus.internal.BrimevioMoshi
import co.brimevio.plus.upstream.RawMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

abstract class DownstreamMessageParser<T> constructor(
    val messageType: Int,
    private val adapterProvider: (Moshi) -> JsonAdapter<T>
) {
    fun parseMessage(brimevioMoshi: BrimevioMoshi, rawMessage: RawMessage): T? =
        adapterProvider(brimevioMoshi.moshi).fromJsonValue(rawMessage.jsonValue)

    fun parseMessage(brimevioMoshi: BrimevioMoshi, jsonData: String): T? =
        adapterProvider(brimevioMoshi.moshi).fromJson(jsonData)
}
