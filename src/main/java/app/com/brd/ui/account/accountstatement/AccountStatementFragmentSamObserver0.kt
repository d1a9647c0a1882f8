/*
 * Adapts a one-argument function to a LiveData Observer by forwarding each onChanged value to it;
 * equals and hashCode use the wrapped function, so two adapters around equal functions compare
 * equal.
 */
package app.com.brd.ui.account.accountstatement

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class AccountStatementFragmentSamObserver0(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // other must be both an Observer and a FunctionAdapter, so a plain Observer never equals
        // this adapter.
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }
}
