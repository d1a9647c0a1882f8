/*
 * Wraps a plain function as a LiveData Observer whose identity follows the wrapped function, so
 * adapters around the same lambda compare equal.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class PayBillFragmentObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Matches only other function-backed observers with an equal delegate. This stays consistent
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
        }

        return false
    }
}
