/*
 * Shared RxJava predicate that returns each Boolean unchanged, so only true values pass.
 */
package co.brimevio.plus.upstream

import io.reactivex.functions.Predicate

internal class TruthPredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = it

    companion object {
        val instance by lazy { TruthPredicate() }
    }
}
