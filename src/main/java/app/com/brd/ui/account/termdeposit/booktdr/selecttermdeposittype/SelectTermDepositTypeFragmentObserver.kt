/*
 * Adapts a plain lambda to a LiveData Observer, with equality and hashing taken from the wrapped
 * function.
 */
package app.com.brd.ui.account.termdeposit.booktdr.selecttermdeposittype

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SelectTermDepositTypeFragmentObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two wrappers around the same function are equal, so an observer registry treats them as one
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }
}
