/*
 * Checks the upstream message store. It covers persisting by id, background writes to the message
 * store preferences, restoring from disk into a fresh store, and per-type pending counts read by
 * the pending-limit log item. It also covers removal, and confirms that one unreadable entry on
 * disk is logged without losing the others. awaitDisk polls because the writes land off the test
 * thread.
 */
package co.brimevio.plus.messaging

import android.content.Context
import android.util.Log
import co.brimevio.plus.dagger.CoreComponent
import co.brimevio.plus.internal.BrimevioInternals
import co.brimevio.plus.upstream.PendingLimitLogItem
import co.brimevio.plus.utils.Time
import co.brimevio.plus.utils.log.LogLevel
import co.brimevio.plus.utils.log.Plog
import co.brimevio.plus.utils.log.Plogger
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MessageStoreTest {
    private val core = BrimevioInternals.getComponent(CoreComponent::class.java)!!
    private val disk = core.context().getSharedPreferences("brimevio_message_store", Context.MODE_PRIVATE)

    /**
     * Fixed message fields, so the restored copy can be compared field by field.
     */
    private fun stored(id: String) =
            StoredUpstreamMessage(UpstreamMessage(5, id, Time(1_700_000_000_123)), SendPriority.HIGH, 40, "g", Time(60_000))

    /**
     * Polls every 50 ms for up to 10 seconds, failing with an IllegalStateException from check if
     * the write never shows.
     */
    private fun awaitDisk(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "the store did not write" }
            Thread.sleep(50)
        }
    }

    /**
     * A new store built from the same config and context, so its contents come only from what
     * restore reads off disk.
     */
    private fun restored() = MessageStore(core.moshi(), core.config(), core.context()).apply { restore() }

    @Test
    fun persistsRestoresCountsAndRemoves() {
        val store = core.messageStore()
        // The second argument decides whether an unknown id is accepted: false with a new id
        // returns false, true stores it, and once stored a call with false also returns true.
        assertFalse(store.persistMessage(stored("m1"), false))
        assertTrue(store.persistMessage(stored("m1"), true))
        assertTrue(store.persistMessage(stored("m1"), false))
        assertEquals(listOf("m1"), store.getAllMessages().map { it.messageId })
        awaitDisk { disk.contains("m1") }

        val back = restored().getAllMessages().single()
        assertEquals(listOf(5, "m1", Time(1_700_000_000_123), SendPriority.HIGH, 40, "g", Time(60_000),
                UpstreamMessageState.CREATED, 0),
                listOf(back.message.messageType, back.messageId, back.message.time, back.sendPriority, back.messageSize,
                        back.parcelGroupKey, back.expireAfter, back.messageState, back.sendAttempts))

        store.incrementCount(5)
        store.incrementCount(5)
        val summary = Plogger.AggregatedLogItem(listOf(Plog.warn, Plog.warn, Plog.warn), LogLevel.WARN)
        // The item fills the summary: its three aggregated logs become the ignored count, and the
        // two incrementCount calls show as the pending count.
        PendingLimitLogItem(store, back.message).invoke(summary)
        assertEquals("Ignoring 3 upstream messages with type 5, too many messages of this type are already pending",
                summary.message)
        assertEquals(2, summary.data["Pending Count"])

        store.removeMessage("m1")
        assertEquals(emptyList<StoredUpstreamMessage>(), store.getAllMessages())
        awaitDisk { !disk.contains("m1") }
        // After removal the id is unknown again, so a persist with false is refused.
        assertFalse(store.persistMessage(stored("m1"), false))
    }

    @Test
    fun restoreLogsAnUnreadableEntryAndKeepsTheRest() {
        core.messageStore().persistMessage(stored("good"), true)
        awaitDisk { disk.contains("good") }
        disk.edit().putString("bad", """{"type":1,"id":"bad"}""").commit()

        val restoredStore = restored()
        assertEquals(listOf("good"), restoredStore.getAllMessages().map { it.messageId })
        assertTrue(restoredStore.persistMessage(stored("good"), false))
        val log = ShadowLog.getLogsForTag("Messaging").single { it.type == Log.ERROR }
        assertEquals("Restoring upstream messages failed", log.msg)
        assertTrue((log.throwable as MessageRestoreException).cause is JsonDataException)
    }
}
