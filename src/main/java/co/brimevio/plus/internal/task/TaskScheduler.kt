/*
 * Holds the task scheduler's context, config and storage, together with a Dagger factory that
 * builds a new TaskScheduler from its three providers on each get().
 */
package co.brimevio.plus.internal.task

import android.content.Context

import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.utils.BrimevioStorage

import dagger.internal.Factory

import javax.inject.Provider

/** Built by the core component and handed on; holds what it was built with. */
class TaskScheduler(val context: Context, val config: BrimevioConfig, val storage: BrimevioStorage)

class TaskScheduler_Factory(
    private val contextProvider: Provider<Context>,
    private val configProvider: Provider<BrimevioConfig>,
    private val storageProvider: Provider<BrimevioStorage>
) : Factory<TaskScheduler> {
  override fun get() = TaskScheduler(contextProvider.get(), configProvider.get(), storageProvider.get())

  companion object {
    // Lets Java callers write TaskScheduler_Factory.create(...) directly, without going through
    // Companion.
    @JvmStatic
    fun create(contextProvider: Provider<Context>, configProvider: Provider<BrimevioConfig>,
               storageProvider: Provider<BrimevioStorage>) =
        TaskScheduler_Factory(contextProvider, configProvider, storageProvider)
  }
}
