package co.brimevio.plus.di

import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager

import co.brimevio.plus.AppManifest
import co.brimevio.plus.AppManifestFactory
import co.brimevio.plus.DebugCommands
import co.brimevio.plus.PostOfficeMessageHandler
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.BrimevioLifecycleFactory
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.TagManager
import co.brimevio.plus.TagManagerFactory
import co.brimevio.plus.TopicManager
import co.brimevio.plus.TopicManagerFactory
import co.brimevio.plus.TopicMessageHandler
import co.brimevio.plus.UserCredentials
import co.brimevio.plus.UserCredentialsFactory
import co.brimevio.plus.config.BrimevioConfigFactory
import co.brimevio.plus.dagger.CoreComponent
import co.brimevio.plus.dispatcher.MessageDispatcher
import co.brimevio.plus.upstream.MessageStoreFactory
import co.brimevio.plus.upstream.PostOfficeFactory
import co.brimevio.plus.upstream.StampedParcelSender
import co.brimevio.plus.upstream.StampedParcelSenderFactory
import co.brimevio.plus.upstream.UpstreamCourierHub
import co.brimevio.plus.upstream.UpstreamCourierHubFactory
import co.brimevio.plus.upstream.UpstreamTracker
import co.brimevio.plus.upstream.UpstreamTrackerFactory
import co.brimevio.plus.upstream.fcm.FcmHandler
import co.brimevio.plus.upstream.fcm.FcmHandlerFactory
import co.brimevio.plus.upstream.fcm.FcmMessageSender
import co.brimevio.plus.upstream.fcm.FcmMessageSenderFactory
import co.brimevio.plus.upstream.fcm.FcmMessaging
import co.brimevio.plus.upstream.fcm.FcmMessagingFactory
import co.brimevio.plus.upstream.fcm.FcmServiceManager
import co.brimevio.plus.upstream.fcm.FcmServiceManagerFactory
import co.brimevio.plus.upstream.fcm.FcmTokenStoreFactory
import co.brimevio.plus.upstream.fcm.FcmTopicSubscriberFactory
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.BrimevioMoshi
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.internal.task.TaskScheduler_Factory
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.fcm.FcmService
import co.brimevio.plus.messaging.fcm.FcmTokenStore
import co.brimevio.plus.messaging.fcm.FcmTopicSubscriber
import co.brimevio.plus.tasks.RegistrationTask
import co.brimevio.plus.tasks.UpstreamSenderTask
import co.brimevio.plus.utils.ApplicationInfoHelper
import co.brimevio.plus.utils.ApplicationInfoHelper_Factory
import co.brimevio.plus.utils.DeviceIDHelper
import co.brimevio.plus.utils.DeviceIDHelper_Factory
import co.brimevio.plus.utils.DeviceInfoHelper
import co.brimevio.plus.utils.DeviceInfoHelper_Factory
import co.brimevio.plus.utils.GeoUtils
import co.brimevio.plus.utils.GeoUtils_Factory
import co.brimevio.plus.utils.HttpUtils
import co.brimevio.plus.utils.HttpUtils_Factory
import co.brimevio.plus.utils.NetworkInfoHelper
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.BrimevioStorage_Factory

import com.google.android.gms.location.FusedLocationProviderClient

import dagger.internal.DoubleCheck

import javax.inject.Provider

/**
 * Builds every provider once in the constructor, then serves dependencies from them for the
 * component's lifetime.
 */
internal class DaggerCoreComponent(private val contextModule: ContextModule) : CoreComponent {
  private lateinit var contextProvider: Provider<Context>

  private lateinit var moshiProvider: Provider<BrimevioMoshi>

  private lateinit var configProvider: Provider<BrimevioConfig>

  private lateinit var storageProvider: Provider<BrimevioStorage>

  private lateinit var taskSchedulerProvider: Provider<TaskScheduler>

  private lateinit var messageStoreProvider: Provider<MessageStore>

  private lateinit var applicationInfoHelperProvider: Provider<ApplicationInfoHelper>

  private lateinit var appManifestProvider: Provider<AppManifest>

  private lateinit var fcmServiceManagerProvider: Provider<FcmServiceManager>

  private lateinit var fcmTokenStoreProvider: Provider<FcmTokenStore>

  private lateinit var deviceIdHelperProvider: Provider<DeviceIDHelper>

  private lateinit var userCredentialsProvider: Provider<UserCredentials>

  private lateinit var parcelSenderProvider: Provider<StampedParcelSender>

  private lateinit var brimevioLifecycleProvider: Provider<BrimevioLifecycle>

  private lateinit var postOfficeProvider: Provider<PostOffice>

  private lateinit var messageSenderProvider: Provider<FcmMessageSender>

  private lateinit var fcmMessagingProvider: Provider<FcmMessaging>

  private lateinit var courierHubProvider: Provider<UpstreamCourierHub>

  private lateinit var deviceInfoHelperProvider: Provider<DeviceInfoHelper>

  private lateinit var topicSubscriberProvider: Provider<FcmTopicSubscriber>

  private lateinit var topicManagerProvider: Provider<TopicManager>

  private lateinit var sharedPreferencesProvider: Provider<SharedPreferences>

  private lateinit var tagManagerProvider: Provider<TagManager>

  private lateinit var upstreamSenderProvider: Provider<UpstreamTracker>

  private lateinit var locationClientProvider: Provider<FusedLocationProviderClient>

  private lateinit var geoUtilsProvider: Provider<GeoUtils>

  private lateinit var httpUtilsProvider: Provider<HttpUtils>

  private lateinit var fcmHandlerProvider: Provider<FcmHandler>

  init {

    initialize(contextModule)
  }

  /**
   * Order matters: each provider must be assigned before any later factory takes it as an
   * argument, or the lateinit read throws.
   */
  private fun initialize(module: ContextModule) {
    // DoubleCheck makes the wrapped provider return one lazily created instance, shared across
    // threads.
    this.contextProvider = DoubleCheck.provider(ContextFactory(module))
    this.moshiProvider = DoubleCheck.provider(MoshiFactory(module))
    this.configProvider = DoubleCheck.provider(BrimevioConfigFactory(contextProvider, moshiProvider))
    this.storageProvider = DoubleCheck.provider(BrimevioStorage_Factory.create(moshiProvider, contextProvider))
    this.taskSchedulerProvider = DoubleCheck.provider(TaskScheduler_Factory.create(contextProvider, configProvider, storageProvider))
    this.messageStoreProvider = DoubleCheck.provider(MessageStoreFactory(moshiProvider, configProvider, contextProvider))
    // Not cached, so each get builds a new ApplicationInfoHelper.
    this.applicationInfoHelperProvider = ApplicationInfoHelper_Factory.create(contextProvider)
    this.appManifestProvider = DoubleCheck.provider(AppManifestFactory(applicationInfoHelperProvider))
    this.fcmServiceManagerProvider = DoubleCheck.provider(FcmServiceManagerFactory(contextProvider, appManifestProvider))
    this.fcmTokenStoreProvider = DoubleCheck.provider(FcmTokenStoreFactory(fcmServiceManagerProvider, storageProvider))
    this.deviceIdHelperProvider = DoubleCheck.provider(DeviceIDHelper_Factory.create(contextProvider, appManifestProvider))
    this.userCredentialsProvider = DoubleCheck.provider(UserCredentialsFactory(storageProvider))
    // Not cached, so each get builds a new StampedParcelSender from the cached dependencies.
    this.parcelSenderProvider = StampedParcelSenderFactory(fcmTokenStoreProvider, deviceIdHelperProvider, appManifestProvider, userCredentialsProvider, contextProvider)
    this.brimevioLifecycleProvider = DoubleCheck.provider(BrimevioLifecycleFactory(contextProvider))
    this.postOfficeProvider = DoubleCheck.provider(PostOfficeFactory(taskSchedulerProvider, messageStoreProvider, parcelSenderProvider, moshiProvider, configProvider, brimevioLifecycleProvider))
    // Not cached, so every caller receives a fresh FcmMessageSender.
    this.messageSenderProvider = FcmMessageSenderFactory(postOfficeProvider)
    this.fcmMessagingProvider = DoubleCheck.provider(FcmMessagingFactory(postOfficeProvider, moshiProvider, messageSenderProvider, fcmServiceManagerProvider))
    this.courierHubProvider = DoubleCheck.provider(UpstreamCourierHubFactory(moshiProvider, fcmServiceManagerProvider, fcmMessagingProvider, appManifestProvider))
    this.deviceInfoHelperProvider = DoubleCheck.provider(DeviceInfoHelper_Factory.create(contextProvider))
    // Not cached, so every get yields a new FcmTopicSubscriber.
    this.topicSubscriberProvider = FcmTopicSubscriberFactory(fcmServiceManagerProvider)
    this.topicManagerProvider = DoubleCheck.provider(TopicManagerFactory(topicSubscriberProvider, postOfficeProvider, appManifestProvider, storageProvider))
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory(module, contextProvider))
    this.tagManagerProvider = DoubleCheck.provider(TagManagerFactory(postOfficeProvider, storageProvider))
    this.upstreamSenderProvider = DoubleCheck.provider(UpstreamTrackerFactory(postOfficeProvider, courierHubProvider, moshiProvider))
    // Not cached, but GeoUtils is cached, so it asks for this only once.
    this.locationClientProvider = FusedLocationProviderFactory(module, contextProvider)
    this.geoUtilsProvider = DoubleCheck.provider(GeoUtils_Factory.create(contextProvider, locationClientProvider, appManifestProvider))
    this.httpUtilsProvider = DoubleCheck.provider(HttpUtils_Factory.create())
    this.fcmHandlerProvider = DoubleCheck.provider(FcmHandlerFactory(fcmTokenStoreProvider, fcmMessagingProvider))
  }

  override fun moshi(): BrimevioMoshi {
    return moshiProvider.get()
  }

  /**
   * Builds a new dispatcher and handlers on each call; the postOffice, topic manager and config
   * inside are still the shared cached instances.
   */
  override fun messageDispatcher(): MessageDispatcher {
    return MessageDispatcher(postOfficeProvider.get(), PostOfficeMessageHandler(postOfficeProvider.get()), registrationManager(), TopicMessageHandler(topicManagerProvider.get()), configProvider.get(), applicationInfoHelper())
  }

  override fun tagManager(): TagManager {
    return tagManagerProvider.get()
  }

  override fun taskScheduler(): TaskScheduler {
    return taskSchedulerProvider.get()
  }

  override fun geoUtils(): GeoUtils {
    return geoUtilsProvider.get()
  }

  /**
   * Returns null when the telephony service is absent or of another type, rather than throwing.
   */
  override fun telephonyManager(): TelephonyManager? {
    return contextProvider.get().applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
  }

  /**
   * Builds a new helper directly instead of using applicationInfoHelperProvider; both create a
   * fresh instance.
   */
  override fun applicationInfoHelper(): ApplicationInfoHelper {
    return ApplicationInfoHelper(contextProvider.get())
  }

  override fun config(): BrimevioConfig {
    return configProvider.get()
  }

  override fun fcmHandler(): FcmHandler {
    return fcmHandlerProvider.get()
  }

  override fun storage(): BrimevioStorage {
    return storageProvider.get()
  }

  override fun deviceIdHelper(): DeviceIDHelper {
    return deviceIdHelperProvider.get()
  }

  /**
   * A new helper is built on each call, with a telephony manager that may be null.
   */
  override fun networkInfoHelper(): NetworkInfoHelper {
    return NetworkInfoHelper(contextProvider.get(), telephonyManager())
  }

  override fun brimevioLifecycle(): BrimevioLifecycle {
    return brimevioLifecycleProvider.get()
  }

  /**
   * Not cached: each call builds a new RegistrationManager, though all its arguments are shared
   * instances.
   */
  override fun registrationManager(): RegistrationManager {
    return RegistrationManager(contextProvider.get(), postOfficeProvider.get(), fcmTokenStoreProvider.get(), deviceInfoHelperProvider.get(), deviceIdHelperProvider.get(), brimevioLifecycleProvider.get(), topicManagerProvider.get(), taskSchedulerProvider.get(), applicationInfoHelper(), storageProvider.get())
  }

  override fun context(): Context {
    return contextProvider.get()
  }

  override fun postOffice(): PostOffice {
    return postOfficeProvider.get()
  }

  override fun fcmServiceManager(): FcmServiceManager {
    return fcmServiceManagerProvider.get()
  }

  override fun httpUtils(): HttpUtils {
    return httpUtilsProvider.get()
  }

  override fun topicManager(): TopicManager {
    return topicManagerProvider.get()
  }

  /**
   * Field injection for tasks the scheduler creates itself and cannot receive through a
   * constructor.
   */
  override fun inject(task: UpstreamSenderTask) {
    task.postOffice = postOfficeProvider.get()
    task.upstreamSender = upstreamSenderProvider.get()
  }

  override fun fcmTokenStore(): FcmTokenStore {
    return fcmTokenStoreProvider.get()
  }

  override fun debugCommands(): DebugCommands {
    return DebugCommands(registrationManager(), appManifestProvider.get(), postOfficeProvider.get(), taskSchedulerProvider.get(), configProvider.get(), messageStoreProvider.get(), contextProvider.get(), moshiProvider.get(), topicManagerProvider.get(), applicationInfoHelper(), deviceIdHelperProvider.get(), fcmServiceManagerProvider.get(), brimevioLifecycleProvider.get(), fcmTokenStoreProvider.get(), tagManagerProvider.get(), geoUtilsProvider.get())
  }

  override fun messageStore(): MessageStore {
    return messageStoreProvider.get()
  }

  override fun sharedPreferences(): SharedPreferences {
    return sharedPreferencesProvider.get()
  }

  /**
   * No fields of FcmService are set here.
   */
  override fun inject(service: FcmService) {
  }

  /**
   * The registration manager is a fresh instance, while the token store is the shared one.
   */
  override fun inject(task: RegistrationTask) {
    task.fcmTokenStore = fcmTokenStoreProvider.get()
    task.registrationManager = registrationManager()
  }

  override fun appManifest(): AppManifest {
    return appManifestProvider.get()
  }

  override fun fcmMessaging(): FcmMessaging {
    return fcmMessagingProvider.get()
  }

  override fun deviceInfoHelper(): DeviceInfoHelper {
    return deviceInfoHelperProvider.get()
  }

  override fun upstreamSender(): UpstreamTracker {
    return upstreamSenderProvider.get()
  }

  override fun userCredentials(): UserCredentials {
    return userCredentialsProvider.get()
  }

  override fun courierHub(): UpstreamCourierHub {
    return courierHubProvider.get()
  }
}
