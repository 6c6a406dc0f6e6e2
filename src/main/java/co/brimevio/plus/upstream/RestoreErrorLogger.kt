package co.brimevio.plus.upstream

import co.brimevio.plus.messaging.MessageRestoreException
import co.brimevio.plus.utils.log.Plog

/**
 * A function to log errors that occur while attempting to restore upstream messages.
 * An exception of type [MessageRestoreException] will be logged.
 *
 * @see MessageRestoreException
 */
internal class RestoreErrorLogger : (Throwable) -> Unit {
    /**
     * Wraps the cause so the log records a MessageRestoreException that still carries the original
     * error.
     */
    override fun invoke(ex: Throwable) {
        Plog.error("Messaging", MessageRestoreException("Restoring upstream messages failed", ex))
    }

    companion object {
        val instance by lazy { RestoreErrorLogger() }
    }
}
