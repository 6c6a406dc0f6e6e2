/*
 * Checks the upstream send path. Messages are wrapped into a parcel whose id depends on its
 * contents, and the parcel is written with extra stamp fields as one JSON object. It is then sent
 * through the post office's parcel sender, send errors are mapped to results, and a send is judged
 * from its list of results. Sent bodies are recorded by the transport's sent list.
 */
package co.brimevio.plus.upstream

import co.brimevio.plus.dagger.CoreComponent
import co.brimevio.plus.internal.BrimevioInternals
import co.brimevio.plus.messaging.UpstreamMessage
import co.brimevio.plus.upstream.UpstreamTracker.SendResult
import co.brimevio.plus.upstream.transport.UpstreamTransport
import co.brimevio.plus.utils.Time
import com.squareup.moshi.JsonWriter
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.util.concurrent.TimeoutException

@RunWith(RobolectricTestRunner::class)
class UpstreamTest {
    private val core = BrimevioInternals.getComponent(CoreComponent::class.java)!!
    private val messages = listOf(UpstreamMessage(3, "a", Time(10)), UpstreamMessage(4, "b", Time(20)))
    private val parcel = ParcelWrapper.instance.apply(messages)

    @Test
    fun wrapsMessagesIntoAParcelAndWritesStampedJson() {
        // Equal content in a new list gives the same parcel id, and different content a different
        // one.
        assertEquals(parcel.parcelId, ParcelWrapper.instance.apply(messages.toList()).parcelId)
        assertNotEquals(parcel.parcelId, ParcelWrapper.instance.apply(messages.take(1)).parcelId)
        val buffer = Buffer()
        // The stamped parcel writes only its fields, so the test opens and closes the enclosing
        // object itself.
        JsonWriter.of(buffer).use {
            it.beginObject()
            StampedParcelFactory(parcel).apply(mutableMapOf("s" to "x", "i" to 1, "b" to true, "l" to 2L, "d" to 1.5,
                    "f" to 0.5f, "m" to mapOf("k" to 1)))
                    .writeJson(core.moshi().moshi, it)
            it.endObject()
        }
        // Parcel id and messages come first, then the stamp entries in map order, with long, float
        // and nested map values written as plain JSON.
        assertEquals("""{"parcel_id":"${parcel.parcelId}","messages":[{"type":3,"id":"a","time":10},""" +
                """{"type":4,"id":"b","time":20}],"s":"x","i":1,"b":true,"l":2,"d":1.5,"f":0.5,"m":{"k":1}}""", buffer.readUtf8())
    }

    @Test
    fun sendsStampedParcelsAndTurnsSendErrorsIntoResults() {
        val sender = core.postOffice().parcelSender
        val bytes = StampedParcelMapper(sender, parcel).apply(mutableMapOf("token" to "t"))
        // The returned value equals the length of the last body recorded by the transport.
        assertEquals(UpstreamTransport.sent.last().length.toLong(), bytes)
        assertTrue(UpstreamTransport.sent.last().endsWith(""""time":20}],"token":"t"}"""))

        val huge = ParcelWrapper.instance.apply(List(200) { UpstreamMessage(1, "message-$it", Time(it.toLong())) })
        // Two hundred messages make the send throw, and the error is kept so it can be mapped to
        // TooBig.
        val tooBig = runCatching { StampedParcelMapper(sender, huge).apply(mutableMapOf()) }.exceptionOrNull()!!
        assertSame(SendResult.TooBig, SendErrorMapper.instance.apply(tooBig).blockingGet())
        assertSame(SendResult.Timeout, SendErrorMapper.instance.apply(TimeoutException()).blockingGet())
        val io = IOException()
        assertSame(io, (SendErrorMapper.instance.apply(io).blockingGet() as SendResult.Failure).error)
    }

    @Test
    fun recordsResultsAndDecidesSuccess() {
        val tracker = core.upstreamSender()
        // Each evaluation also records the results under the parcel id in the tracker.
        val evaluate = { results: List<SendResult> -> SendOutcomeEvaluator(UpstreamSenderState(tracker), parcel).apply(results) }
        val failed = listOf(SendResult.Failure(IOException()), SendResult.TooBig)
        assertFalse(evaluate(failed))
        assertSame(failed, tracker.results[parcel.parcelId])
        // A failure with a TooBig gives false, while a list holding a Success, or only TooBig
        // results, gives true.
        assertTrue(evaluate(listOf(SendResult.Timeout, SendResult.Success)))
        assertTrue(evaluate(listOf(SendResult.TooBig, SendResult.TooBig)))
    }
}
