/*
 * Wraps a lambda as an androidx Observer whose identity follows the lambda. Hash and equality come
 * from the wrapped function, so two adapters over the same lambda count as one observer when it is
 * added or removed.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.pay

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Class to convert a lambda to an [Observer].
 */
internal class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }

    /**
     * This matches any Observer that is also a FunctionAdapter with an equal delegate, not just
     * instances of this class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&

                this.function == other.getFunctionDelegate()
    }
}
