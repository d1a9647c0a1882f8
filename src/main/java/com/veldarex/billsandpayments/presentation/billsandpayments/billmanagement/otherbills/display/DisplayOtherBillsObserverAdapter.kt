package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.display

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DisplayOtherBillsObserverAdapter<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }
}
