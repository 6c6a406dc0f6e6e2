/*
 * Logs why the upstream sender ran, given a flag saying whether messages are available: a trace
 * when they are, and a warning when they are not.
 */
package co.brimevio.plus.upstream

import co.brimevio.plus.utils.log.LogLevel
import co.brimevio.plus.utils.log.Plog

import io.reactivex.functions.Consumer

internal class PendingMessagesLogger : Consumer<Boolean> {
    override fun accept(messageAvailable: Boolean) {
        // True means messages exist but are not ready, so the sender waits and runs again later.
        if (messageAvailable) {
            Plog.trace("Messaging", "Upstream Sender is run but messages are not available. Rescheduling to wait for pending messages.")
        } else {
            // Logged as a warning, but written to logcat at DEBUG level only.
            Plog.warn.message("Upstream Sender was run for apparently no reason").withTag("Messaging").useLogCatLevel(LogLevel.DEBUG).log()
        }
    }

    companion object {
        val instance by lazy { PendingMessagesLogger() }
    }
}
