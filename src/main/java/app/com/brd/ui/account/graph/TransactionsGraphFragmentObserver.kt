/*
 * Adapts a Kotlin function into a LiveData Observer that passes each changed value straight to it.
 * Equality and hashing follow the wrapped function, so two adapters around the same function are
 * equal and hash alike.
 */
package app.com.brd.ui.account.graph

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class TransactionsGraphFragmentObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        // Any other Observer that is also a FunctionAdapter is compared by its delegate, not by
        // its own type.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
