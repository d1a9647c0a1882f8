/*
 * Wraps a nullable-Boolean callback as a lifecycle Observer and forwards each changed value to it.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup

import androidx.lifecycle.Observer

internal class BNPAddMobileTopUpObserverAdapter(private val function: (Boolean?) -> Unit) :
    Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        function(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same lambda count
     * as one observer.
     */
    override fun equals(other: Any?): Boolean =
        (other is Observer<*> && other is BNPAddMobileTopUpObserverAdapter && function == other.function)


    override fun hashCode(): Int {
        return function.hashCode()
    }
}
