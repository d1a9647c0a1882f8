/*
 * Wraps a Kotlin function as a LiveData Observer and passes each value to it, dropping its result.
 * Equality and hashing both go through the wrapped function, so two adapters over equal functions
 * compare equal and share a hash code.
 */
package app.com.brd.ui.payment.oftt.remittances

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RemittancesFragmentObserverAdapter<T> internal constructor(
    private val function: (T) -> Any?
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Only another object that is both an Observer and a FunctionAdapter can be equal;
        // anything else returns false.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }
}
