/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each onChanged value to it. Equality
 * and hash code follow the wrapped function, so two adapters around the same function are equal.
 */
package app.com.brd.ui.payment.banca.display

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ListOfSubscribedPlanFragmentObserver(private val function: (data: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(data: Any?) {
        function(data)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Only an object that is both an Observer and a FunctionAdapter can be equal.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
