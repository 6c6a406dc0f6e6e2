/*
 * Reads the messageSize of a stored upstream message as an Int, through one lazily created shared
 * instance.
 */
package co.brimevio.plus.upstream

import co.brimevio.plus.messaging.StoredUpstreamMessage

internal class MessageSizeSelector : (StoredUpstreamMessage) -> Int {
    override fun invoke(storedMessage: StoredUpstreamMessage): Int {
        return storedMessage.messageSize
    }

    companion object {
        val instance by lazy { MessageSizeSelector() }
    }
}
