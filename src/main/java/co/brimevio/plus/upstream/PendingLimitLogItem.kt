/*
 * Fills an aggregated log entry for upstream messages of one type that were dropped because too
 * many of that type are already pending.
 */
package co.brimevio.plus.upstream

import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.UpstreamMessage
import co.brimevio.plus.utils.log.Plogger

internal class PendingLimitLogItem(private val store: MessageStore, private val message: UpstreamMessage) :
    (Plogger.AggregatedLogItem) -> Unit {
    override fun invoke(aggregatedItem: Plogger.AggregatedLogItem) {
        // The count comes from the aggregated logs, so three merged log calls report "Ignoring 3".
        aggregatedItem.message("Ignoring ${aggregatedItem.logs.size} upstream messages with type ${message.messageType}, too many messages of this type are already pending")
        // The pending count is read from the store's attemptCounts when this runs.
        aggregatedItem.withData("Pending Count", store.attemptCounts[message.messageType])
    }
}
