package co.brimevio.plus.upstream

import co.brimevio.plus.messaging.StoredUpstreamMessage
import co.brimevio.plus.messaging.UpstreamMessage

import io.reactivex.functions.Function

/**
 * Takes a list of [StoredUpstreamMessage] items and returns the list of their
 * [UpstreamMessage] items.
 */
internal class StoredMessageUnwrapper : Function<List<StoredUpstreamMessage>, List<UpstreamMessage>> {
    /**
     * Keeps order and count. An empty input gives an empty list.
     */
    override fun apply(storedMessages: List<StoredUpstreamMessage>): List<UpstreamMessage> =
        storedMessages.map { it.message }

    companion object {
        val instance by lazy { StoredMessageUnwrapper() }
    }
}
