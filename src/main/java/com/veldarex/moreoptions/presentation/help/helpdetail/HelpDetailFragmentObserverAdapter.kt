/*
 * Adapts a Kotlin function to a LiveData Observer that forwards each value to it, and treats any
 * adapter that wraps the same function as equal.
 */
package com.veldarex.moreoptions.presentation.help.helpdetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class HelpDetailFragmentObserverAdapter<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Matches hashCode, since both depend only on the wrapped function.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }
}
