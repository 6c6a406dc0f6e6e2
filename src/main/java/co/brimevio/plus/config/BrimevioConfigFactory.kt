/*
 * Builds a BrimevioConfig from a Context and the SDK's BrimevioMoshi, reading both providers
 * afresh and making a new config on every get().
 */
package co.brimevio.plus.config

import android.content.Context

import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.BrimevioMoshi

import dagger.internal.Factory

import javax.inject.Provider

class BrimevioConfigFactory(
    private val contextProvider: Provider<Context>,
    private val moshiProvider: Provider<BrimevioMoshi>
) : Factory<BrimevioConfig> {
  override fun get() = BrimevioConfig(contextProvider.get(), moshiProvider.get())
}
