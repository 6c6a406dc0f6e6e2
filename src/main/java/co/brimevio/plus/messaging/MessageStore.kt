/*
 * Keeps upstream messages in memory and mirrors them into shared preferences as JSON wrappers,
 * keyed by message id. Additions and removals are staged in pending and removed collections and
 * are also pushed onto a relay. A subscriber set up in the constructor batches the relay's events
 * with a debounce and writes each batch in one editor pass. getAllMessages merges the staged
 * changes into the main list. restore should run before reads, so that messages saved earlier are
 * tracked again.
 */
package co.brimevio.plus.messaging

import android.content.Context
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.BrimevioMoshi
import co.brimevio.plus.internal.cpuThread
import co.brimevio.plus.upstream.RestoreErrorLogger
import co.brimevio.plus.upstream.UpstreamState
import co.brimevio.plus.utils.log.Plog
import co.brimevio.plus.utils.rx.PublishRelay
import co.brimevio.plus.utils.rx.keepDoing
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Responsible for persisting message upstream messages to the disk and getting them from the disk
 */
class MessageStore @Inject constructor(
        private val brimevioMoshi: BrimevioMoshi,
        private val config: BrimevioConfig,
        context: Context) {
    private val preferences = context.getSharedPreferences("brimevio_message_store", Context.MODE_PRIVATE)

    private val persistedMessageAdapter by lazy {
        PersistedUpstreamMessageWrapperJsonAdapter(brimevioMoshi.moshi)
    }
    /**
     * Converts a message to and from the JSON value held in the wrapper's data field.
     */
    private val messageAdapter = brimevioMoshi.adapter<UpstreamMessage>()

    private val persistRelay = PublishRelay.create<UpstreamState>()
    /**
     * Holds one counter per message type, which incrementCount raises by one.
     */
    internal val attemptCounts = mutableMapOf<Int, Int>()

    private var messages: List<StoredUpstreamMessage> = emptyList()
    private var pendingMessages = mutableListOf<StoredUpstreamMessage>()
    private var removedIds = mutableSetOf<String>()
    /**
     * Holds the ids that persistMessage accepts without force. Forced persists and restore add to
     * it, and removeMessage takes ids out.
     */
    private val trackedIds = mutableSetOf<String>()

    init {
        setupPersistence()
    }

    fun persistMessage(storedMessage: StoredUpstreamMessage, force: Boolean): Boolean {
        // An untracked message is written only when forced. A tracked message is queued for
        // writing on every call so its latest state reaches the disk, but it joins pendingMessages
        // only the first time.
        if (force || storedMessage.messageId in trackedIds) {
            if (trackedIds.add(storedMessage.messageId)) pendingMessages.add(storedMessage)
            persistRelay.accept(UpstreamState.Pending(storedMessage))
            return true
        }

        return false
    }

    /**
     * Stops tracking the message and deletes it from the disk with the next write.
     */
    fun removeMessage(messageId: String) {
        trackedIds.remove(messageId)
        // With the id in removedIds, getAllMessages drops the message even when it sits in
        // messages or in pendingMessages.
        removedIds.add(messageId)
        persistRelay.accept(UpstreamState.Removed(messageId))
    }

    /**
     * Reads the persisted messages back from the disk and tracks them; an entry that cannot be
     * read is logged and left out.
     */
    fun restore() {
        messages = preferences.all.values.mapNotNull {
            try {
                // If an entry is not a string or parses to null, the cast or the !! throws, and
                // the catch leaves that entry out.
                val wrapper = persistedMessageAdapter.fromJson(it as String)!!
                StoredUpstreamMessage(messageAdapter.fromJsonValue(wrapper.data)!!, wrapper.sendPriority,
                        wrapper.messageSize, wrapper.parcelGroupKey, wrapper.expireAfter, wrapper.messageState,
                        wrapper.sendAttempts)
            } catch (e: Exception) {
                RestoreErrorLogger.instance(e)
                null
            }
        }
        // Restored ids are tracked, so later persistMessage calls for them succeed without force.
        trackedIds.addAll(messages.map { it.messageId })
    }

    fun streamAllMessages(): Observable<StoredUpstreamMessage> {
        return Observable.fromIterable(getAllMessages())
    }

    fun getAllMessages(): List<StoredUpstreamMessage> {
        var allMessages = messages
        // For example, messages [a], pending [b] and removed {a} give [b]. Both staged collections
        // are then replaced with empty ones, so each change is applied only once.
        if (pendingMessages.isNotEmpty()) {
            allMessages = allMessages.plus(pendingMessages)
            pendingMessages = mutableListOf()
        }
        if (removedIds.isNotEmpty()) {
            allMessages = allMessages.filterNot { it.messageId in removedIds }
            removedIds = mutableSetOf()
        }
        messages = allMessages
        return allMessages
    }

    /**
     * Counts start at zero for an unseen message type.
     */
    fun incrementCount(messageType: Int) {
        val prevCount = attemptCounts[messageType] ?: 0
        attemptCounts[messageType] = prevCount + 1
    }

    private fun setupPersistence() {
        val collected = mutableListOf<UpstreamState>()
        persistRelay.observeOn(cpuThread())
                .doOnNext { collected.add(it) }
                .debounce(1000, TimeUnit.MILLISECONDS, cpuThread())
                .keepDoing {
                    if (collected.isNotEmpty()) {
                        Plog.trace("Messaging", "Persisting ${collected.size} changes in message store")
                        val editor = preferences.edit()

                        collected.forEach {

                            // Events are applied in the order they arrived, so a removal after a
                            // pending write of the same id deletes the entry, and a later pending
                            // write restores it.
                            when (it) {
                                is UpstreamState.Pending -> {
                                    val msg = it.storedMessage
                                    val wrapper = PersistedUpstreamMessageWrapper(
                                            msg.message.messageType,
                                            msg.message.messageId,
                                            msg.sendPriority,

                                            messageAdapter.toJsonValue(msg.message)
                                                    ?: mapOf<String, Any>(),

                                            msg.messageSize,
                                            msg.parcelGroupKey,
                                            msg.expireAfter,
                                            msg.messageState,
                                            msg.sendAttempts,
                                            msg.message.time
                                    )
                                    val messageJson = persistedMessageAdapter.toJson(wrapper)

                                    editor.putString(msg.messageId, messageJson).apply()
                                }
                                is UpstreamState.Removed -> editor.remove(it.messageId)
                            }

                        }
                        editor.apply()
                        // Clearing the list makes the next batch hold only events that arrive
                        // after this write.
                        collected.clear()
                    }
                }
    }
}
