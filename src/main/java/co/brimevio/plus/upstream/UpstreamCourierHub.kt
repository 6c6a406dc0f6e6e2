/*
 * Holds injected dependencies and a mutable set of outbound couriers, and exposes that set as an
 * Observable.
 */
package co.brimevio.plus.upstream

import co.brimevio.plus.AppManifest
import co.brimevio.plus.internal.BrimevioMoshi
import co.brimevio.plus.upstream.fcm.FcmMessaging
import co.brimevio.plus.upstream.fcm.FcmServiceManager

import io.reactivex.Observable

import javax.inject.Inject

internal class UpstreamCourierHub @Inject constructor(
    private val moshi: BrimevioMoshi,
    private val fcmServiceManager: FcmServiceManager,
    private val fcmMessaging: FcmMessaging,
    private val appManifest: AppManifest
) {
    /**
     * Callers add couriers directly, and a duplicate courier is kept only once.
     */
    val outboundCouriers = mutableSetOf<OutboundCourier>()

    /**
     * defer builds the stream again on each subscription, so each subscriber sees the set as it is
     * at subscribe time, not at construction.
     */
    val outboundCouriersObservable: Observable<OutboundCourier> = Observable.defer { Observable.fromIterable(outboundCouriers) }
}
