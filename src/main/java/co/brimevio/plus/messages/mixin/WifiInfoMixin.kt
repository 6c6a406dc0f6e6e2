/*
 * Supplies a message's wifi fields, the MAC and SSID of the connected network, read from the core
 * component's network helper and returned as a Single map.
 */
package co.brimevio.plus.messages.mixin

import co.brimevio.plus.dagger.CoreComponent
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.BrimevioInternals
import co.brimevio.plus.messaging.MessageMixin
import io.reactivex.Single

/**
 * A mixin for a message that collects the connected wifi network's info
 */
class WifiInfoMixin(@JvmField val isNested : Boolean = false) : MessageMixin() {
    override fun collectMixinData(): Single<Map<String, Any?>> {
        // Throws at call time, not as an error emission, when the core component is not available.
        val coreComp = BrimevioInternals.getComponent(CoreComponent::class.java) ?: throw ComponentNotAvailableException("core")
        val wifiInfo = coreComp.networkInfoHelper().getWifiNetwork()

        // With no connected wifi the map is empty even when nested, so no "wifi" key appears.
        return if (wifiInfo == null) {
            Single.just(mapOf())
        } else {
            val data = mapOf("mac" to wifiInfo.mac, "ssid" to wifiInfo.ssid)
            // Nesting wraps the pair as {"wifi": {"mac": ..., "ssid": ...}}.
            if (isNested)
                Single.just(mapOf("wifi" to data))
            else
                Single.just(data)
        }
    }
}
