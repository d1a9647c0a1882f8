/*
 * Adapts a function to LiveData's Observer, passing each changed value straight to it.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.otherchequehistory

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChequeHistoryFragmentSamObserver(private val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality and hash both follow the wrapped function, so two adapters built around one
     * function compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }
}
