/*
 * Checks the JSON adapters of two message kinds. Geofence messages are parsed from text and from a
 * JSON value tree, with their message type and required fields checked. Response messages are
 * checked for their status names, the default error, and ignored unknown keys.
 */
package co.brimevio.plus.messaging

import co.brimevio.plus.dagger.CoreComponent
import co.brimevio.plus.datalytics.messages.downstream.GeofenceMessage
import co.brimevio.plus.internal.BrimevioInternals
import co.brimevio.plus.upstream.RawMessage
import co.brimevio.plus.utils.Time
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MessagesJsonTest {
    private val moshi = BrimevioInternals.getComponent(CoreComponent::class.java)!!.moshi()

    @Test
    fun parsesAndWritesGeofenceMessages() {
        val parser = GeofenceMessage.GeofenceParser()
        val message = parser.parseMessage(moshi, """{"message_id":"m","id":"g","lat":35.7,"long":51.4,
            "radius":120.5,"expiration_date":"2030-01-02T03:04:05Z","dwell_time":30000,"rate_limit":null,
            "extra":[1],"message":{"t":"hi"}}""")
        // The radius arrives as a float, the timestamp string as a Date, and the dwell time as a
        // Time.
        assertEquals(GeofenceMessage("m", "g", 35.7, 51.4, 120.5f, Date(1893553445000), 1, null, Time(30000),
                null, null, null, mapOf("t" to "hi")), message)
        // Writing to a JSON value tree and parsing that tree back must give an equal message.
        val tree = moshi.moshi.adapter(GeofenceMessage::class.java).toJsonValue(message)
        assertEquals(message, parser.parseMessage(moshi, RawMessage(tree)))
        assertEquals(71, parser.messageType)
        assertThrows(JsonDataException::class.java) {
            // Without the fields after radius, parsing fails with JsonDataException.
            parser.parseMessage(moshi, """{"message_id":"m","id":"g","lat":1,"long":2,"radius":3}""")
        }
    }

    @Test
    fun parsesAndWritesResponseMessages() {
        val adapter = moshi.moshi.adapter(ResponseMessage::class.java)
        assertEquals(ResponseMessage(ResponseMessage.Status.FAILURE, "quota"),
                adapter.fromJson("""{"status":"failure","error":"quota","x":1}"""))
        // A missing error defaults to an empty string, which is also written out.
        assertEquals(ResponseMessage(ResponseMessage.Status.SUCCESS, ""), adapter.fromJson("""{"status":"success"}"""))
        assertEquals("""{"status":"success","error":""}""", adapter.toJson(ResponseMessage(ResponseMessage.Status.SUCCESS)))
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"error":"x"}""") }
    }
}
