package co.brimevio.plus.datalytics.publicip

import co.brimevio.plus.utils.log.LogLevel
import co.brimevio.plus.utils.log.Plog

import io.reactivex.functions.Consumer

/**
 * Called when request has encountered an issue
 */
internal class FetchErrorLogger(private val url: String): Consumer<Throwable> {
    /**
     * Failures are logged at warn level but shown in logcat only at debug level; the URL is
     * attached to tell endpoints apart.
     */
    override fun accept(e: Throwable) {
        Plog.warn.message("Getting public ip info failed")
                .withTag("Datalytics")
                .withError(e)
                .withData("URL", url)
                .useLogCatLevel(LogLevel.DEBUG)
                .log()
    }
}
