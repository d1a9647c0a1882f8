/*
 * Wraps a one-argument function as a LiveData Observer: onChanged passes each value to it.
 * Equality and hash code follow the wrapped function, so two wrappers around one function compare
 * equal.
 */
package app.com.brd.ui.payment.oftt.add.currency

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/* synthetic */
internal class CurrencyFragmentSamObserver0(private val function: Function1<*, *>) : Observer<Any>, FunctionAdapter {
    override fun onChanged(value: Any) {
        (function as Function1<Any?, Unit>)(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
