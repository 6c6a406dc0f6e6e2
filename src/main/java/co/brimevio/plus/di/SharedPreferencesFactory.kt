package co.brimevio.plus.di

import android.content.Context
import android.content.SharedPreferences

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

internal class SharedPreferencesFactory(
    private val module: ContextModule,
    private val contextProvider: Provider<Context>
) : Factory<SharedPreferences> {

  override fun get(): SharedPreferences {
    // Always opens the private "brimevio_store" file; the component caches the result so every caller
    // shares one instance.
    return Preconditions.checkNotNull(
        contextProvider.get().getSharedPreferences("brimevio_store", Context.MODE_PRIVATE),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
