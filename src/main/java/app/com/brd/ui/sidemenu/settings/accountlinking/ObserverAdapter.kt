/*
 * Wraps a Kotlin function as a LiveData Observer that hands it each value, including null.
 */
package app.com.brd.ui.sidemenu.settings.accountlinking

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(private val function: Function1<T?, Unit>) : Observer<T?>, FunctionAdapter {
    override fun onChanged(value: T?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Equality compares only the wrapped functions, so two adapters around one function count as
     * the same observer, and hashCode matches.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()
    }
}
