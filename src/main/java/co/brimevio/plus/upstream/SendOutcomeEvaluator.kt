/*
 * Records a parcel's send results on the sender's tracker and reports whether the send counts as
 * finished.
 */
package co.brimevio.plus.upstream

import co.brimevio.plus.messaging.UpstreamParcel

import io.reactivex.functions.Function

internal class SendOutcomeEvaluator(
    private val sender: UpstreamSenderState,
    private val parcel: UpstreamParcel
) : Function<List<UpstreamTracker.SendResult>, Boolean> {
    override fun apply(results: List<UpstreamTracker.SendResult>): Boolean {
        // Results are recorded before the check, so they are tracked whatever the outcome.
        sender.tracker.recordResults(parcel, results)
        // [Timeout, Success] gives true and [TooBig, Timeout] gives false; an empty list gives
        // true, because all holds on no items.
        return results.any {
            it is UpstreamTracker.SendResult.Success
        } || results.all {
            it is UpstreamTracker.SendResult.TooBig
        }
    }
}
