/*
 * Declares the SDK's plain holder classes and the Dagger factories that build five of them:
 * AppManifest, BrimevioLifecycle, TagManager, TopicManager and UserCredentials. Each factory keeps
 * only Providers and reads them when get() runs. It passes each result in order to the
 * constructor, so every get() call makes a new object, and any sharing comes from the providers
 * the component passes in. TopicManagerFactory takes an AppManifest provider, so a TopicManager
 * built through it pulls in an AppManifest as well.
 */
package co.brimevio.plus

import android.content.Context

import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.BrimevioMoshi
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.fcm.FcmTokenStore
import co.brimevio.plus.messaging.fcm.FcmTopicSubscriber
import co.brimevio.plus.upstream.fcm.FcmServiceManager
import co.brimevio.plus.utils.ApplicationInfoHelper
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.DeviceIDHelper
import co.brimevio.plus.utils.DeviceInfoHelper
import co.brimevio.plus.utils.GeoUtils

import dagger.internal.Factory

import javax.inject.Provider

/*
 * The SDK's root parts that the core component only builds and hands on; each holds what it
 * was built with.
 */

class AppManifest(val applicationInfoHelper: ApplicationInfoHelper)

/**
 * Holds whatever Context it is given; ContextFactory hands out the module's context, which
 * BrimevioInternals.initialize sets to the application context.
 */
class BrimevioLifecycle(val context: Context)

/**
 * One of the two handlers MessageDispatcher is built with, next to TopicMessageHandler.
 */
class PostOfficeMessageHandler(val postOffice: PostOffice)

class TagManager(val postOffice: PostOffice, val storage: BrimevioStorage)

class TopicManager(
    val topicSubscriber: FcmTopicSubscriber,
    val postOffice: PostOffice,
    val appManifest: AppManifest,
    val storage: BrimevioStorage
)

class TopicMessageHandler(val topicManager: TopicManager)

/**
 * StampedParcelSender is built with one of these, so it reaches the shared BrimevioStorage through
 * it.
 */
class UserCredentials(val storage: BrimevioStorage)

/**
 * Takes ten dependencies, among them a TopicManager and the TaskScheduler; RegistrationTask and
 * MessageDispatcher both hold one.
 */
class RegistrationManager(
    val context: Context,
    val postOffice: PostOffice,
    val fcmTokenStore: FcmTokenStore,
    val deviceInfoHelper: DeviceInfoHelper,
    val deviceIdHelper: DeviceIDHelper,
    val lifecycle: BrimevioLifecycle,
    val topicManager: TopicManager,
    val taskScheduler: TaskScheduler,
    val applicationInfoHelper: ApplicationInfoHelper,
    val storage: BrimevioStorage
)

/**
 * Gathers sixteen parts of the graph in one object, which CoreComponent.debugCommands() returns.
 */
class DebugCommands(
    val registrationManager: RegistrationManager,
    val appManifest: AppManifest,
    val postOffice: PostOffice,
    val taskScheduler: TaskScheduler,
    val config: BrimevioConfig,
    val messageStore: MessageStore,
    val context: Context,
    val moshi: BrimevioMoshi,
    val topicManager: TopicManager,
    val applicationInfoHelper: ApplicationInfoHelper,
    val deviceIdHelper: DeviceIDHelper,
    val fcmServiceManager: FcmServiceManager,
    val lifecycle: BrimevioLifecycle,
    val fcmTokenStore: FcmTokenStore,
    val tagManager: TagManager,
    val geoUtils: GeoUtils
)

class AppManifestFactory(private val applicationInfoHelperProvider: Provider<ApplicationInfoHelper>) :
    Factory<AppManifest> {
  /**
   * The provider is read only here, on each call, not when the factory is built.
   */
  override fun get() = AppManifest(applicationInfoHelperProvider.get())
}

class BrimevioLifecycleFactory(private val contextProvider: Provider<Context>) : Factory<BrimevioLifecycle> {
  override fun get() = BrimevioLifecycle(contextProvider.get())
}

class TagManagerFactory(
    private val postOfficeProvider: Provider<PostOffice>,
    private val storageProvider: Provider<BrimevioStorage>
) : Factory<TagManager> {
  override fun get() = TagManager(postOfficeProvider.get(), storageProvider.get())
}

class TopicManagerFactory(
    private val topicSubscriberProvider: Provider<FcmTopicSubscriber>,
    private val postOfficeProvider: Provider<PostOffice>,
    private val appManifestProvider: Provider<AppManifest>,
    private val storageProvider: Provider<BrimevioStorage>
) : Factory<TopicManager> {
  /**
   * Arguments go in the constructor's order: subscriber, post office, manifest, storage.
   */
  override fun get() = TopicManager(topicSubscriberProvider.get(), postOfficeProvider.get(),
      appManifestProvider.get(), storageProvider.get())
}

class UserCredentialsFactory(private val storageProvider: Provider<BrimevioStorage>) : Factory<UserCredentials> {
  override fun get() = UserCredentials(storageProvider.get())
}
