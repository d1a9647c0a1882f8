/*
 * Adapts a one-argument function into an Observer that passes each value on.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.confirmdetails

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ConfirmDetailsFragmentObserverAdapter(
    private val `function`: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    public override fun onChanged(value: Any?) {
        `function`.invoke(value)
    }

    /**
     * Equality follows the wrapped function, not the adapter instance: two adapters around the
     * same function are equal, and hashCode below hashes that same delegate to stay consistent.
     */
    public override fun equals(other: kotlin.Any?): Boolean = other is Observer<*> &&
            other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()

    public override fun hashCode(): Int = this.getFunctionDelegate().hashCode()

    public override fun getFunctionDelegate(): Function<*> = `function`
}
