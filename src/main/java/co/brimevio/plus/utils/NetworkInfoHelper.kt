package co.brimevio.plus.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

/**
 * Reads the device's network state from the connectivity, wifi and telephony services.
 */
class NetworkInfoHelper(private val context: Context, private val telephonyManager: TelephonyManager?) {

    /**
     * The active connection: wifi, mobile (with its subtype name, such as LTE, and the operator's
     * name), or [NetworkType.Unknown] for none or any other kind.
     */
    @Suppress("DEPRECATION")
    fun getNetworkType(): NetworkType {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val active = connectivity?.activeNetworkInfo
        if (active == null || !active.isConnected) return NetworkType.Unknown
        return when (active.type) {
            ConnectivityManager.TYPE_WIFI -> NetworkType.Wifi(getWifiNetwork())
            ConnectivityManager.TYPE_MOBILE -> NetworkType.Mobile(active.subtypeName, telephonyManager?.networkOperatorName)
            else -> NetworkType.Unknown
        }
    }

    /**
     * The connected wifi network, or null when wifi is not connected. The mac is the access
     * point's (BSSID); the SSID loses its surrounding quotes.
     */
    @Suppress("DEPRECATION")
    fun getWifiNetwork(): WifiNetwork? {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val info = wifi?.connectionInfo
        if (info == null || info.networkId == WifiConfiguration.INVALID_NETWORK_ID) return null
        return WifiNetwork(info.ssid?.removeSurrounding("\""), info.bssid)
    }
}

data class WifiNetwork(val ssid: String?, val mac: String?)

sealed class NetworkType {
    class Mobile(val dataNetwork: String?, val operator: String?) : NetworkType()
    class Wifi(val info: WifiNetwork?) : NetworkType()
    object Unknown : NetworkType()
}
