/*
 * Declares small upstream types and the Dagger factories for MessageStore, PostOffice,
 * StampedParcelSender, UpstreamCourierHub and UpstreamTracker. Each factory reads its providers
 * only inside get() and passes the results in constructor order, so every call builds a new
 * object. The factories chain through their providers: a PostOffice needs a StampedParcelSender,
 * which needs an FcmTokenStore, a DeviceIDHelper, an AppManifest and UserCredentials. An
 * UpstreamTracker in turn needs a PostOffice and the courier hub. No factory here needs a type
 * that needs it back.
 */
package co.brimevio.plus.upstream

import android.content.Context

import co.brimevio.plus.AppManifest
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.UserCredentials
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.BrimevioMoshi
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.fcm.FcmTokenStore
import co.brimevio.plus.upstream.fcm.FcmMessaging
import co.brimevio.plus.upstream.fcm.FcmServiceManager
import co.brimevio.plus.utils.DeviceIDHelper
import co.brimevio.plus.utils.rx.PublishRelay

import dagger.internal.Factory

import javax.inject.Provider

/** A downstream message as received: its JSON as a value tree (maps, lists and primitives). */
class RawMessage(val jsonValue: Any?)

/** A way of sending parcels upstream, held by UpstreamCourierHub. */
internal interface OutboundCourier

/**
 * Holds only the tracker it is built with.
 */
internal class UpstreamSenderState(val tracker: UpstreamTracker)

/** Throttle requests are emitted to the relay's subscribers. */
internal class UpstreamSenderOwner {
    /**
     * One relay per owner, created when the owner is built.
     */
    val upstreamThrottler = PublishRelay.create<PostOffice.ThrottleRequest>()
}

class MessageStoreFactory(
    private val moshiProvider: Provider<BrimevioMoshi>,
    private val configProvider: Provider<BrimevioConfig>,
    private val contextProvider: Provider<Context>
) : Factory<MessageStore> {
  /**
   * BrimevioInternals.initialize calls restore() on the store that the component returns, right
   * after registering the graph.
   */
  override fun get() = MessageStore(moshiProvider.get(), configProvider.get(), contextProvider.get())
}

class PostOfficeFactory(
    private val taskSchedulerProvider: Provider<TaskScheduler>,
    private val messageStoreProvider: Provider<MessageStore>,
    private val parcelSenderProvider: Provider<StampedParcelSender>,
    private val moshiProvider: Provider<BrimevioMoshi>,
    private val configProvider: Provider<BrimevioConfig>,
    private val lifecycleProvider: Provider<BrimevioLifecycle>
) : Factory<PostOffice> {
  /**
   * Getting a PostOffice also reads the parcel sender provider, and with it the whole sender
   * chain.
   */
  override fun get() = PostOffice(taskSchedulerProvider.get(), messageStoreProvider.get(),
      parcelSenderProvider.get(), moshiProvider.get(), configProvider.get(), lifecycleProvider.get())
}

class StampedParcelSenderFactory(
    private val fcmTokenStoreProvider: Provider<FcmTokenStore>,
    private val deviceIdHelperProvider: Provider<DeviceIDHelper>,
    private val appManifestProvider: Provider<AppManifest>,
    private val userCredentialsProvider: Provider<UserCredentials>,
    private val contextProvider: Provider<Context>
) : Factory<StampedParcelSender> {
  /**
   * The sender makes its own BrimevioMoshi, so no Moshi provider is passed here.
   */
  override fun get() = StampedParcelSender(fcmTokenStoreProvider.get(), deviceIdHelperProvider.get(),
      appManifestProvider.get(), userCredentialsProvider.get(), contextProvider.get())
}

internal class UpstreamCourierHubFactory(
    private val moshiProvider: Provider<BrimevioMoshi>,
    private val fcmServiceManagerProvider: Provider<FcmServiceManager>,
    private val fcmMessagingProvider: Provider<FcmMessaging>,
    private val appManifestProvider: Provider<AppManifest>
) : Factory<UpstreamCourierHub> {
  /**
   * The hub gets both FCM parts and the AppManifest, besides the Moshi.
   */
  override fun get() = UpstreamCourierHub(moshiProvider.get(), fcmServiceManagerProvider.get(),
      fcmMessagingProvider.get(), appManifestProvider.get())
}

internal class UpstreamTrackerFactory(
    private val postOfficeProvider: Provider<PostOffice>,
    private val courierHubProvider: Provider<UpstreamCourierHub>,
    private val moshiProvider: Provider<BrimevioMoshi>
) : Factory<UpstreamTracker> {
  /**
   * The tracker takes a PostOffice, while PostOffice takes no tracker, so building one never loops
   * back.
   */
  override fun get() = UpstreamTracker(postOfficeProvider.get(), courierHubProvider.get(), moshiProvider.get())
}
