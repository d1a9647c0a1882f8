/*
 * Adapts a plain Kotlin function into a LiveData Observer, forwarding each changed value to that
 * function.
 */
package com.veldarex.moreoptions.presentation.bmv.display.verifytypeselection.display

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    /**
     * Equality and hashCode both follow the wrapped function, so two adapters around the same
     * lambda count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }
}
