/*
 * Checks the dependency graph of the core component: which objects are shared and which are built
 * anew per call, and that injected tasks receive the same instances. It also covers a runnable
 * that finishes an activity, an item store that writes JSON to shared preferences, and random
 * string generation. Every test reads the component fetched when the test instance is created.
 */
package co.brimevio.plus

import co.brimevio.plus.dagger.CoreComponent
import co.brimevio.plus.internal.BrimevioInternals
import co.brimevio.plus.notification.dismiss.ActionHolder
import co.brimevio.plus.notification.dismiss.ActionOwner
import co.brimevio.plus.notification.dismiss.FinishActivityRunnable
import co.brimevio.plus.notification.storage.ItemStoreFactory
import co.brimevio.plus.notification.storage.StorageItem
import co.brimevio.plus.notification.storage.StoreCallable
import co.brimevio.plus.tasks.RegistrationTask
import co.brimevio.plus.tasks.UpstreamSenderTask
import co.brimevio.plus.utils.RandomString
import android.app.Activity
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Random
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class CoreStartTest {
    private val core = BrimevioInternals.getComponent(CoreComponent::class.java)!!

    @Test
    fun coreGraphIsBuiltAtAppStart() {
        assertSame(RuntimeEnvironment.getApplication(), core.context())
        assertSame(core.postOffice(), core.postOffice())
        assertSame(core.messageStore(), core.postOffice().messageStore)
        assertSame(core.moshi(), core.config().moshi)
        assertSame(core.postOffice(), core.messageDispatcher().postOffice)
        // assertNotSame shows these two providers build a fresh object on each call, unlike the
        // shared ones above.
        assertNotSame(core.registrationManager(), core.registrationManager())
        assertNotSame(core.networkInfoHelper(), core.networkInfoHelper())
        assertSame(core.sharedPreferences(), core.context().getSharedPreferences("brimevio_store", Context.MODE_PRIVATE))
        assertSame(core.geoUtils(), core.debugCommands().geoUtils)
        // A task created directly gets its fields only through core.inject, and must then hold the
        // same sender the component returns.
        assertSame(core.upstreamSender(), UpstreamSenderTask().also(core::inject).upstreamSender)
        assertSame(core.fcmTokenStore(), RegistrationTask().also(core::inject).fcmTokenStore)
        assertSame(core.courierHub(), core.upstreamSender().courierHub)
    }

    @Test
    fun finishActivityRunnableFinishesItsActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        FinishActivityRunnable(ActionHolder(ActionOwner(activity))).run()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun itemStoreStores() {
        val store = ItemStoreFactory(Provider { core.moshi() }, Provider { core.context() }).get()
        // The synchronous call yields Unit after writing; the item's map is then stored as JSON
        // under its key in the item store preferences file.
        assertSame(Unit, StoreCallable(store, StorageItem("k", mapOf("a" to 1, "b" to "x"))).call())
        val disk = core.context().getSharedPreferences("brimevio_item_store", Context.MODE_PRIVATE)
        assertEquals("""{"a":1,"b":"x"}""", disk.getString("k", null))
        // A map whose only value is null is written as an empty object, so null entries are
        // dropped rather than written as null.
        store.storeAsync(StorageItem("k", mapOf("a" to null))).blockingAwait()
        assertEquals("{}", disk.getString("k", null))
    }

    @Test
    fun randomStringsComeFromTheGivenSymbolsAndLength() {
        // The default alphabet holds 62 distinct characters.
        assertEquals(62, RandomString.alphanum.toSet().size)
        val text = RandomString(64, Random(7), "ab").nextString()
        assertEquals(64, text.length)
        assertEquals(setOf('a', 'b'), text.toSet())
        // The no-argument constructor produces strings of 21 characters.
        assertEquals(21, RandomString().nextString().length)
        // A length of zero and an alphabet of a single symbol are both rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { RandomString(0) }
        assertThrows(IllegalArgumentException::class.java) { RandomString(5, Random(), "a") }
    }
}
