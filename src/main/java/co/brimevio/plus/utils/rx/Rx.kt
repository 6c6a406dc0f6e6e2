package co.brimevio.plus.utils.rx

import co.brimevio.plus.utils.log.Plog

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

typealias PublishRelay<T> = com.jakewharton.rxrelay2.PublishRelay<T>

/**
 * Runs the action for every item. An error the action throws is logged and the subscription goes
 * on; an error of the stream itself is logged too.
 */
fun <T> Observable<T>.keepDoing(action: (T) -> Unit): Disposable = subscribe({
    try {
        action(it)
    } catch (e: Exception) {
        Plog.error("Rx", e)
    }
}, { Plog.error("Rx", it) })
