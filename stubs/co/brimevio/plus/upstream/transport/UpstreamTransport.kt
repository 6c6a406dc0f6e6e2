/*
 * Stand-in for the FCM upstream transport, which can't be had here. It takes each sent parcel's
 * JSON, keeps it in memory in the order sent, and answers with the number of bytes taken.
 */
package co.brimevio.plus.upstream.transport

import java.util.concurrent.CopyOnWriteArrayList

object UpstreamTransport {
    /** The JSON of every parcel sent, oldest first. */
    val sent: MutableList<String> = CopyOnWriteArrayList()

    fun send(json: String): Long {
        sent.add(json)
        return json.toByteArray(Charsets.UTF_8).size.toLong()
    }
}
