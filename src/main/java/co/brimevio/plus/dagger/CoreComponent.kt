/*
 * Lists what the core graph hands out: accessors for its parts and three inject methods. The
 * inject methods fill the lateinit fields of tasks and services that are created outside the
 * graph. Callers fetch the graph from BrimevioInternals under this interface, which holds it only
 * after initialize has run. A task's lateinit field read before inject has set it throws
 * UninitializedPropertyAccessException.
 */
package co.brimevio.plus.dagger

import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager

import co.brimevio.plus.AppManifest
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.DebugCommands
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.TagManager
import co.brimevio.plus.TopicManager
import co.brimevio.plus.UserCredentials
import co.brimevio.plus.dispatcher.MessageDispatcher
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.BrimevioMoshi
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.fcm.FcmService
import co.brimevio.plus.messaging.fcm.FcmTokenStore
import co.brimevio.plus.tasks.RegistrationTask
import co.brimevio.plus.tasks.UpstreamSenderTask
import co.brimevio.plus.upstream.UpstreamCourierHub
import co.brimevio.plus.upstream.UpstreamTracker
import co.brimevio.plus.upstream.fcm.FcmHandler
import co.brimevio.plus.upstream.fcm.FcmMessaging
import co.brimevio.plus.upstream.fcm.FcmServiceManager
import co.brimevio.plus.utils.ApplicationInfoHelper
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.DeviceIDHelper
import co.brimevio.plus.utils.DeviceInfoHelper
import co.brimevio.plus.utils.GeoUtils
import co.brimevio.plus.utils.HttpUtils
import co.brimevio.plus.utils.NetworkInfoHelper

/**
 * The SDK's core object graph, written out by hand in [co.brimevio.plus.di.DaggerCoreComponent].
 * It is registered under this interface (BrimevioInternals.getComponent(CoreComponent::class.java)).
 */
internal interface CoreComponent {
  /**
   * MoshiFactory's doc says the component caches this Moshi, yet StampedParcelSender builds its
   * own BrimevioMoshi and does not use this one.
   */
  fun moshi(): BrimevioMoshi
  /**
   * MessageDispatcher's doc says each call builds a new one, so a caller that needs one instance
   * must keep it.
   */
  fun messageDispatcher(): MessageDispatcher
  fun tagManager(): TagManager
  fun taskScheduler(): TaskScheduler
  fun geoUtils(): GeoUtils
  /**
   * Nullable, so every caller must handle a device or context that yields no TelephonyManager.
   */
  fun telephonyManager(): TelephonyManager?
  fun applicationInfoHelper(): ApplicationInfoHelper
  fun config(): BrimevioConfig
  fun fcmHandler(): FcmHandler
  fun storage(): BrimevioStorage
  fun deviceIdHelper(): DeviceIDHelper
  fun networkInfoHelper(): NetworkInfoHelper
  fun brimevioLifecycle(): BrimevioLifecycle
  fun registrationManager(): RegistrationManager
  fun context(): Context
  fun postOffice(): PostOffice
  fun fcmServiceManager(): FcmServiceManager
  fun httpUtils(): HttpUtils
  fun topicManager(): TopicManager
  /**
   * Sets the task's postOffice and upstreamSender fields, the latter being the same type that
   * upstreamSender() returns.
   */
  fun inject(task: UpstreamSenderTask)
  fun fcmTokenStore(): FcmTokenStore
  fun debugCommands(): DebugCommands
  fun messageStore(): MessageStore
  fun sharedPreferences(): SharedPreferences
  fun inject(service: FcmService)
  /**
   * Sets the task's fcmTokenStore and registrationManager fields.
   */
  fun inject(task: RegistrationTask)
  fun appManifest(): AppManifest
  fun fcmMessaging(): FcmMessaging
  fun deviceInfoHelper(): DeviceInfoHelper
  /**
   * Returns an UpstreamTracker despite the accessor's name; UpstreamTrackerFactory builds it from
   * a PostOffice, the courier hub and the Moshi.
   */
  fun upstreamSender(): UpstreamTracker
  fun userCredentials(): UserCredentials
  fun courierHub(): UpstreamCourierHub
}
