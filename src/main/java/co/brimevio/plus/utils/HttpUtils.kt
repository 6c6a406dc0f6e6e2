package co.brimevio.plus.utils

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class HttpUtils {
    /**
     * An HTTP GET, run on the io scheduler when subscribed, that emits the response body. A
     * connection failure or a status outside 2xx is emitted as an error.
     */
    fun request(url: String): Single<String> = Single.fromCallable {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            if (connection.responseCode !in 200..299) {
                throw IOException("HTTP ${connection.responseCode} from $url")
            }
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }.subscribeOn(Schedulers.io())

    private companion object {
        const val TIMEOUT_MILLIS = 15_000
    }
}
