/*
 * Plain holders for the FCM pieces, each paired with a Factory that builds it from Providers.
 * Every factory's get asks each provider for a value, in constructor order, and passes the values
 * to a new instance, so two calls give two separate objects. FcmServiceManager needs only a
 * Context and the AppManifest. FcmTokenStore, FcmTopicSubscriber and FcmMessaging each take a
 * FcmServiceManager, and FcmHandler takes the token store and the messaging object. Which instance
 * each provider hands out is up to the component that supplies the providers.
 */
package co.brimevio.plus.upstream.fcm

import android.content.Context

import co.brimevio.plus.AppManifest
import co.brimevio.plus.internal.BrimevioMoshi
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.fcm.FcmTokenStore
import co.brimevio.plus.messaging.fcm.FcmTopicSubscriber
import co.brimevio.plus.utils.BrimevioStorage

import dagger.internal.Factory

import javax.inject.Provider

/*
 * Built by the core component and handed on; each holds what it was built with.
 */

class FcmHandler(val fcmTokenStore: FcmTokenStore, val fcmMessaging: FcmMessaging)

/**
 * Holds only the PostOffice it was built with.
 */
class FcmMessageSender(val postOffice: PostOffice)

class FcmMessaging(
    val postOffice: PostOffice,
    val moshi: BrimevioMoshi,
    val messageSender: FcmMessageSender,
    val fcmServiceManager: FcmServiceManager
)

class FcmServiceManager(val context: Context, val appManifest: AppManifest)

class FcmHandlerFactory(
    private val fcmTokenStoreProvider: Provider<FcmTokenStore>,
    private val fcmMessagingProvider: Provider<FcmMessaging>
) : Factory<FcmHandler> {
  /**
   * The token store is fetched before the messaging object, so any work those providers do runs in
   * that order.
   */
  override fun get() = FcmHandler(fcmTokenStoreProvider.get(), fcmMessagingProvider.get())
}

class FcmMessageSenderFactory(private val postOfficeProvider: Provider<PostOffice>) : Factory<FcmMessageSender> {
  override fun get() = FcmMessageSender(postOfficeProvider.get())
}

class FcmMessagingFactory(
    private val postOfficeProvider: Provider<PostOffice>,
    private val moshiProvider: Provider<BrimevioMoshi>,
    private val messageSenderProvider: Provider<FcmMessageSender>,
    private val fcmServiceManagerProvider: Provider<FcmServiceManager>
) : Factory<FcmMessaging> {
  /**
   * FcmMessaging gets its own FcmServiceManager provider, separate from the one the token store's
   * factory uses.
   */
  override fun get() = FcmMessaging(postOfficeProvider.get(), moshiProvider.get(), messageSenderProvider.get(),
      fcmServiceManagerProvider.get())
}

class FcmServiceManagerFactory(
    private val contextProvider: Provider<Context>,
    private val appManifestProvider: Provider<AppManifest>
) : Factory<FcmServiceManager> {
  override fun get() = FcmServiceManager(contextProvider.get(), appManifestProvider.get())
}

class FcmTokenStoreFactory(
    private val fcmServiceManagerProvider: Provider<FcmServiceManager>,
    private val storageProvider: Provider<BrimevioStorage>
) : Factory<FcmTokenStore> {
  /**
   * FcmTokenStore is built from this package, but the class itself lives in the messaging package.
   */
  override fun get() = FcmTokenStore(fcmServiceManagerProvider.get(), storageProvider.get())
}

class FcmTopicSubscriberFactory(private val fcmServiceManagerProvider: Provider<FcmServiceManager>) :
    Factory<FcmTopicSubscriber> {
  override fun get() = FcmTopicSubscriber(fcmServiceManagerProvider.get())
}
