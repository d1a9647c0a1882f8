/*
 * Wraps a Kotlin function as a LiveData Observer whose equality follows the wrapped function.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.display

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(@JvmField val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
    override fun onChanged(value: T?) = function(value)
    override fun getFunctionDelegate() = function
    /**
     * Two wrappers are equal when both adapt equal function delegates, so a second wrapper of the
     * same lambda matches the first; hashCode uses the same delegate to stay consistent with
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode() = getFunctionDelegate().hashCode()
}
