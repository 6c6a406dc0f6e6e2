/*
 * Supplies a message's network fields by asking the core component's network helper for the
 * current connection type, turning it into a small map and returning it as a Single, optionally
 * wrapped under a "network" key.
 */
package co.brimevio.plus.messages.mixin

import co.brimevio.plus.dagger.CoreComponent
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.BrimevioInternals
import co.brimevio.plus.messaging.MessageMixin
import co.brimevio.plus.utils.NetworkType
import io.reactivex.Single

/**
 * A mixin for a message that collects the device's network info
 */
class NetworkInfoMixin(@JvmField val isNested : Boolean = false) : MessageMixin() {
    
    override fun collectMixinData(): Single<Map<String, Any?>> {
        // Throws at call time, before any Single exists, when the core component is not available.
        val coreComp = BrimevioInternals.getComponent(CoreComponent::class.java) ?: throw ComponentNotAvailableException("core")
        val networkInfo = coreComp.networkInfoHelper().getNetworkType()
        // Any type other than mobile or wifi yields an empty map, and the wifi name is null when
        // that network carries no info.
        val networkMap = when (networkInfo) {
            is NetworkType.Mobile -> mapOf("type" to "mobile", "name" to networkInfo.dataNetwork, "operator" to networkInfo.operator)
            is NetworkType.Wifi -> mapOf("type" to "wifi", "name" to networkInfo.info?.ssid)
            else -> mapOf()
        }

        // When nested, the whole map sits under one key, for example {"network": {"type": "wifi",
        // "name": ...}}.
        return if (isNested)
            Single.just(mapOf("network" to networkMap))
        else
            Single.just(networkMap)
    }
}
