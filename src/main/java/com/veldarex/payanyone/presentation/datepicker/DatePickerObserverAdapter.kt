/*
 * Wraps a one-argument function as an androidx Observer that forwards each onChanged value to it.
 * Equality and hashing both use the wrapped function, so adapters around the same function compare
 * equal.
 */
package com.veldarex.payanyone.presentation.datepicker

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DatePickerObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
