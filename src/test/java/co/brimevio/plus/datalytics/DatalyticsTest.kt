/*
 * Exercises the data collection parts against Robolectric shadows. It covers a public IP fetch
 * served by a local test backend, the network and Wi-Fi mixins that turn the active connection
 * into maps, and the screen state service with its broadcast receiver. The connect helper fakes an
 * active, connected network of the given type and subtype name.
 */
package co.brimevio.plus.datalytics

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.util.Log
import backend.ShopBackend
import co.brimevio.plus.dagger.CoreComponent
import co.brimevio.plus.datalytics.publicip.IpInfoApi
import co.brimevio.plus.datalytics.publicip.IpInfoFetcher
import co.brimevio.plus.datalytics.receivers.ScreenStateReceiver
import co.brimevio.plus.datalytics.services.ScreenStateService
import co.brimevio.plus.internal.BrimevioInternals
import co.brimevio.plus.messages.mixin.NetworkInfoMixin
import co.brimevio.plus.messages.mixin.WifiInfoMixin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.util.ReflectionHelpers
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class DatalyticsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val core = BrimevioInternals.getComponent(CoreComponent::class.java)!!
    /**
     * Shadow of the connectivity service, shared by the tests to set or clear the active network.
     */
    private val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))

    /**
     * ShadowNetworkInfo.newInstance takes no subtype name, so mSubtypeName is written by
     * reflection; the mixin reports it as the network name.
     */
    private fun connect(type: Int, subtype: String) = connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
            .also { ReflectionHelpers.setField(it, "mSubtypeName", subtype) })

    @Test
    fun fetchesThePublicIpAndLogsAFailureEndingEmpty() {
        val server = ShopBackend.start(0)
        // The finally block stops the server even when an assertion fails.
        try {
            val url = "http://127.0.0.1:${server.port()}"
            val fetcher = IpInfoFetcher(IpInfoApi(core.httpUtils()))
            assertEquals(listOf(IpInfoApi.IpInfo("127.0.0.1")), fetcher.apply("$url/ip").toList().blockingGet())
            // A failing path does not error the stream: it completes empty, and the failure is
            // logged once at debug level with the URL and an IOException.
            assertEquals(emptyList<Any>(), fetcher.apply("$url/none").toList().blockingGet())
            val log = ShadowLog.getLogsForTag("Datalytics").single()
            assertEquals(Log.DEBUG, log.type)
            assertEquals("Getting public ip info failed  {URL=$url/none}", log.msg)
            assertTrue(log.throwable is IOException)
        } finally {
            server.stop()
        }
    }

    @Test
    fun networkMixinReadsTheRegisteredComponent() {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkOperatorName("Op")
        connect(ConnectivityManager.TYPE_MOBILE, "LTE")
        assertEquals(mapOf("network" to mapOf("type" to "mobile", "name" to "LTE", "operator" to "Op")),
                NetworkInfoMixin(true).collectMixinData().blockingGet())
        // Clearing the active network makes the mixin yield an empty map rather than fail.
        connectivity.setActiveNetworkInfo(null)
        assertEquals(emptyMap<String, Any?>(), NetworkInfoMixin().collectMixinData().blockingGet())
    }

    @Test
    fun wifiMixinReadsTheRegisteredComponent() {
        val wifi = shadowOf(app.getSystemService(WifiManager::class.java))
        // Before any connection info is set, the Wi-Fi mixin yields an empty map.
        assertEquals(emptyMap<String, Any?>(), WifiInfoMixin(true).collectMixinData().blockingGet())
        wifi.setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("Home")
            shadowOf(it).setBSSID("02:00:00:00:01:00")
            shadowOf(it).setNetworkId(3)
        })
        // The subtype is empty; for a Wi-Fi connection the network mixin reports the SSID as its
        // name instead.
        connect(ConnectivityManager.TYPE_WIFI, "")
        assertEquals(mapOf("wifi" to mapOf("mac" to "02:00:00:00:01:00", "ssid" to "Home")),
                WifiInfoMixin(true).collectMixinData().blockingGet())
        assertEquals(mapOf("type" to "wifi", "name" to "Home"), NetworkInfoMixin().collectMixinData().blockingGet())
    }

    @Test
    fun screenStateServiceRegistersItsReceiver() {
        // The app start has already asked for the screen state service, so the next started
        // service names it.
        assertEquals(ScreenStateService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val service = Robolectric.buildService(ScreenStateService::class.java).create()
        assertTrue(shadowOf(app).getReceiversForIntent(Intent(Intent.ACTION_SCREEN_ON)).single() is ScreenStateReceiver)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // Broadcasts are delivered on the main looper, so it is idled before the log is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Screen turned off", ShadowLog.getLogsForTag("Datalytics").last().msg)
        service.destroy()
        // Destroying the service must unregister the receiver.
        assertFalse(shadowOf(app).hasReceiverForIntent(Intent(Intent.ACTION_SCREEN_OFF)))
    }
}
