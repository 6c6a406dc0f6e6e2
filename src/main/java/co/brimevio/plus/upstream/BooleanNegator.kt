/*
 * Supplies one shared RxJava mapper that flips a Boolean, so true becomes false.
 */
package co.brimevio.plus.upstream

import io.reactivex.functions.Function

internal class BooleanNegator : Function<Boolean, Boolean> {
    override fun apply(value: Boolean): Boolean = !value

    companion object {
        val instance by lazy { BooleanNegator() }
    }
}
