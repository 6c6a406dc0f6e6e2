package co.brimevio.plus.di

import android.content.Context

import co.brimevio.plus.internal.BrimevioMoshi

import dagger.internal.Factory

internal class ContextFactory(private val module: ContextModule) : Factory<Context> {
  override fun get(): Context = module.context
}

/**
 * Builds the SDK's one Moshi with its adapters; the component caches it.
 */
internal class MoshiFactory(private val module: ContextModule) : Factory<BrimevioMoshi> {
  override fun get() = BrimevioMoshi()
}
