/*
 * Pushes a throttle request carrying the given send priority and a true flag into the owner's
 * upstreamThrottler.
 */
package co.brimevio.plus.upstream

import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.SendPriority

internal class ThrottleRequestLambda(private val owner: UpstreamSenderOwner) : (SendPriority) -> Unit {
    override fun invoke(sendPriority: SendPriority) {
        owner.upstreamThrottler.accept(PostOffice.ThrottleRequest(sendPriority, true))
    }
}
