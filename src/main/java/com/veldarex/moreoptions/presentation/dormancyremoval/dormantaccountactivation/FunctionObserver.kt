/*
 * Adapts a Kotlin function into a lifecycle Observer that forwards each value to it.
 */
package com.veldarex.moreoptions.presentation.dormancyremoval.dormantaccountactivation

import androidx.lifecycle.Observer

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Hash and equality both use the wrapped function, so two wrappers around the same function
     * count as equal.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * The other object must also be an Observer and a FunctionAdapter; anything else is unequal
     * even if it wraps the same function.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }
}
