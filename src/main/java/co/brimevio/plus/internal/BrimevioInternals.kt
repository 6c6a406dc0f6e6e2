package co.brimevio.plus.internal

import android.content.Context
import android.content.Intent

import co.brimevio.plus.dagger.CoreComponent
import co.brimevio.plus.datalytics.services.ScreenStateService
import co.brimevio.plus.di.ContextModule
import co.brimevio.plus.di.DaggerCoreComponent

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the SDK's components, keyed by the interface they are asked for under.
 */
object BrimevioInternals {
    private val components = ConcurrentHashMap<Class<*>, Any>()

    fun <T> getComponent(componentClass: Class<T>): T? = componentClass.cast(components[componentClass])

    fun <T : Any> registerComponent(componentClass: Class<T>, component: T) {
        components[componentClass] = component
    }

    /**
     * Starts the SDK; the app calls it once from Application.onCreate. Builds the core graph,
     * registers it, reads the stored upstream messages back and starts watching the screen state.
     */
    @JvmStatic
    fun initialize(context: Context) {
        val core = DaggerCoreComponent(ContextModule(context.applicationContext))
        registerComponent(CoreComponent::class.java, core)
        core.messageStore().restore()
        context.startService(Intent(context, ScreenStateService::class.java))
    }
}

class ComponentNotAvailableException(name: String) : RuntimeException("The $name component is not available")

/** Built by the core component and handed on; holds what it was built with. */
class BrimevioConfig(val context: Context, val moshi: BrimevioMoshi)

/**
 * The one shared single thread for CPU work; MessageStore relies on all its steps running on the
 * same thread.
 */
fun cpuThread(): Scheduler = Schedulers.single()
