/*
 * Plain helper holders, each with a Factory that builds a fresh instance from Providers on every
 * get. Each factory also has a companion create with @JvmStatic, so Java code can call, for
 * example, GeoUtils_Factory.create(a, b, c) as a static method without going through Companion.
 * Most helpers need only a Context. DeviceIDHelper and GeoUtils also take the AppManifest,
 * BrimevioStorage takes the JSON adapter as well, and GeoUtils also holds a location client.
 * HttpUtils has a no-argument constructor, so its factory takes no providers.
 */
package co.brimevio.plus.utils

import android.content.Context

import co.brimevio.plus.AppManifest
import co.brimevio.plus.internal.BrimevioMoshi

import com.google.android.gms.location.FusedLocationProviderClient

import dagger.internal.Factory

import javax.inject.Provider

/*
 * Helpers the core component only builds and hands on; each holds what it was built with.
 */

class ApplicationInfoHelper(val context: Context)

/**
 * Holds the BrimevioMoshi first and the Context second, the order its factory passes them in.
 */
class BrimevioStorage(val moshi: BrimevioMoshi, val context: Context)

class DeviceIDHelper(val context: Context, val appManifest: AppManifest)

class DeviceInfoHelper(val context: Context)

/**
 * Needs a FusedLocationProviderClient from Google Play services besides the Context and manifest.
 */
class GeoUtils(val context: Context, val locationClient: FusedLocationProviderClient, val appManifest: AppManifest)

class ApplicationInfoHelper_Factory(private val contextProvider: Provider<Context>) : Factory<ApplicationInfoHelper> {
  override fun get() = ApplicationInfoHelper(contextProvider.get())

  companion object {
    // Without @JvmStatic, Java callers would have to write
    // ApplicationInfoHelper_Factory.Companion.create(...).
    @JvmStatic
    fun create(contextProvider: Provider<Context>) = ApplicationInfoHelper_Factory(contextProvider)
  }
}

class BrimevioStorage_Factory(
    private val moshiProvider: Provider<BrimevioMoshi>,
    private val contextProvider: Provider<Context>
) : Factory<BrimevioStorage> {
  /**
   * Providers are asked in parameter order: moshi first, then context.
   */
  override fun get() = BrimevioStorage(moshiProvider.get(), contextProvider.get())

  companion object {
    @JvmStatic
    fun create(moshiProvider: Provider<BrimevioMoshi>, contextProvider: Provider<Context>) =
        BrimevioStorage_Factory(moshiProvider, contextProvider)
  }
}

class DeviceIDHelper_Factory(
    private val contextProvider: Provider<Context>,
    private val appManifestProvider: Provider<AppManifest>
) : Factory<DeviceIDHelper> {
  override fun get() = DeviceIDHelper(contextProvider.get(), appManifestProvider.get())

  companion object {
    @JvmStatic
    fun create(contextProvider: Provider<Context>, appManifestProvider: Provider<AppManifest>) =
        DeviceIDHelper_Factory(contextProvider, appManifestProvider)
  }
}

class DeviceInfoHelper_Factory(private val contextProvider: Provider<Context>) : Factory<DeviceInfoHelper> {
  override fun get() = DeviceInfoHelper(contextProvider.get())

  companion object {
    @JvmStatic
    fun create(contextProvider: Provider<Context>) = DeviceInfoHelper_Factory(contextProvider)
  }
}

class GeoUtils_Factory(
    private val contextProvider: Provider<Context>,
    private val locationClientProvider: Provider<FusedLocationProviderClient>,
    private val appManifestProvider: Provider<AppManifest>
) : Factory<GeoUtils> {
  /**
   * Three providers are queried on each call, so each GeoUtils gets whatever location client the
   * provider returns at that moment.
   */
  override fun get() = GeoUtils(contextProvider.get(), locationClientProvider.get(), appManifestProvider.get())

  companion object {
    @JvmStatic
    fun create(contextProvider: Provider<Context>, locationClientProvider: Provider<FusedLocationProviderClient>,
               appManifestProvider: Provider<AppManifest>) =
        GeoUtils_Factory(contextProvider, locationClientProvider, appManifestProvider)
  }
}

/**
 * No fields, so every factory and every HttpUtils it makes is interchangeable.
 */
class HttpUtils_Factory : Factory<HttpUtils> {
  override fun get() = HttpUtils()

  companion object {
    @JvmStatic
    fun create() = HttpUtils_Factory()
  }
}
