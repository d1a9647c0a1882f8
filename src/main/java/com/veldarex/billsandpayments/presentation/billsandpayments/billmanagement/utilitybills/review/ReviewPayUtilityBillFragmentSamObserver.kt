/*
 * Wraps a lambda as a lifecycle Observer that forwards each value to it. equals and hashCode use
 * the wrapped function, so two adapters around the same lambda compare equal, matching any
 * Observer that is also a FunctionAdapter.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.review

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ReviewPayUtilityBillFragmentSamObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }
}
