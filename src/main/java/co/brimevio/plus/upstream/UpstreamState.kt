/*
 * Sealed states for an upstream message: pending with its stored message, or removed by its id.
 */
package co.brimevio.plus.upstream

import co.brimevio.plus.messaging.StoredUpstreamMessage

internal sealed class UpstreamState {
    class Pending(val storedMessage: StoredUpstreamMessage) : UpstreamState()
    class Removed(val messageId: String) : UpstreamState()
}
