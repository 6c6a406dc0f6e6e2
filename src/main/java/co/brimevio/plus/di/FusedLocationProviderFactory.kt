package co.brimevio.plus.di

import android.content.Context

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

internal class FusedLocationProviderFactory(
    private val module: ContextModule,
    private val contextProvider: Provider<Context>
) : Factory<FusedLocationProviderClient> {

  /**
   * A new client is built on every call, since this factory is not wrapped in DoubleCheck by the
   * component.
   */
  override fun get(): FusedLocationProviderClient {
    // The client's declared type is non-null, so this check only matters if the library returns
    // null anyway.
    return Preconditions.checkNotNull(
        LocationServices.getFusedLocationProviderClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
