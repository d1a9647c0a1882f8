/*
 * Adapts a Kotlin function to an Observer whose identity is the wrapped function, so two adapters
 * built from the same function compare equal and hash alike.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer adapter for a function; two adapters are equal when they wrap equal functions.
internal class DisplayMobilePayeeFragmentObserverSam(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {
    /**
     * Passes each emitted value straight to the wrapped function.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // A match needs both interfaces, so plain Observers never equal this one even if they
        // behave the same.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            return false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the wrapped function so the hash agrees with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
