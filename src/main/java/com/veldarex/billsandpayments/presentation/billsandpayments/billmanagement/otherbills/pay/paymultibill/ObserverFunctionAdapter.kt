/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped lambda, so a
 * fresh adapter around the same lambda matches one already registered, for example when removing
 * an observer.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymultibill

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T : Any>(private val function: (T?) -> Unit) :
    Observer<T>, kotlin.jvm.internal.FunctionAdapter {
    /**
     * Values arrive non-null and go to a lambda that also accepts null.
     */
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate() = function

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean
     {
         if (other is Observer<*> && other is FunctionAdapter) {
             return getFunctionDelegate() == other.getFunctionDelegate()
         }
         return false
     }

    /**
     * Hashes the delegate so that adapters that compare equal also hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
