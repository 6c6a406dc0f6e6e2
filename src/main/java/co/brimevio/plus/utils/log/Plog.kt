package co.brimevio.plus.utils.log

import android.util.Log

/** Each level's Logcat priority. */
enum class LogLevel(val priority: Int) {
    TRACE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR)
}

/**
 * Writes log items to Logcat: the message, then the data entries, with the error attached.
 */
open class Plogger {

    open class LogItem(val level: LogLevel) {
        var message: String? = null
        var tag: String? = null
        var error: Throwable? = null
        val data = linkedMapOf<String, Any?>()
        var logCatLevel = level

        fun message(message: String) = apply { this.message = message }
        fun withTag(tag: String) = apply { this.tag = tag }
        fun withError(error: Throwable) = apply { this.error = error }
        fun withData(key: String, value: Any?) = apply { data[key] = value }

        /** Shows the item in Logcat at another level than its own. */
        fun useLogCatLevel(level: LogLevel) = apply { logCatLevel = level }

        fun log() {
            val text = (message ?: error?.message ?: "") + if (data.isEmpty()) "" else "  $data"
            val tag = tag ?: "Brimevio"
            when (logCatLevel) {
                LogLevel.TRACE -> Log.v(tag, text, error)
                LogLevel.DEBUG -> Log.d(tag, text, error)
                LogLevel.INFO -> Log.i(tag, text, error)
                LogLevel.WARN -> Log.w(tag, text, error)
                LogLevel.ERROR -> Log.e(tag, text, error)
            }
        }
    }

    /** One item standing for many similar ones (the [logs]). */
    class AggregatedLogItem(val logs: List<LogItem>, level: LogLevel) : LogItem(level)

    /** A new warning item on each read. */
    val warn: LogItem get() = LogItem(LogLevel.WARN)

    fun trace(tag: String, message: String) = LogItem(LogLevel.TRACE).withTag(tag).message(message).log()

    fun error(tag: String, error: Throwable) = LogItem(LogLevel.ERROR).withTag(tag).withError(error).log()
}

object Plog : Plogger()
