/*
 * Wraps a plain function as a LiveData Observer whose equality and hash come from the wrapped
 * function rather than the adapter instance, so separate adapters around one function count as the
 * same observer.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.display

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer]; adapters wrapping the same function are equal.
 */
internal class ObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?): Unit = function(value)

    override fun equals(other: Any?): Boolean  {
        // An object matches only if it is both an Observer and a FunctionAdapter and wraps an
        // equal function; null and all other objects are unequal.
        val otherFunctionAdapter = (other as? Observer<*>) as? FunctionAdapter
        return if (otherFunctionAdapter != null) {
            this.getFunctionDelegate() == otherFunctionAdapter.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the function, so adapters that are equal also share a hash code.
     */
    override fun hashCode(): Int  {
        return this.getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
