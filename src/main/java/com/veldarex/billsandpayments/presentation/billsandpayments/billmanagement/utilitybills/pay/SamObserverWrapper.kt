/*
 * Adapts a Kotlin function into a lifecycle Observer whose equality and hash come from the wrapped
 * function, so separately created wrappers of one function compare equal.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class SamObserverWrapper<T: Any>(private val function: (value: T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    // Two wrappers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        // Both interfaces are required, so any other observer, or null, is never equal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashing the delegate keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
