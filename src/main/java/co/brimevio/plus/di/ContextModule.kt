package co.brimevio.plus.di

import android.content.Context

import dagger.Module

import javax.inject.Inject

/**
 * Holds the context that the factories in this package read through their providers.
 */
@Module
internal class ContextModule @Inject constructor(val context: Context) {

}
