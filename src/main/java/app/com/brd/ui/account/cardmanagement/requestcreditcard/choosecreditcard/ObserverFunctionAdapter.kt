/*
 * Adapts a Kotlin function to a LiveData Observer by forwarding each value to it. Equality and
 * hash code follow the wrapped function, so two adapters around the same function count as the
 * same observer.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.choosecreditcard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function


    override fun equals(other: Any?): Boolean {
        // An object counts as equal only if it is both an Observer and a FunctionAdapter holding
        // an equal delegate.
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

}
