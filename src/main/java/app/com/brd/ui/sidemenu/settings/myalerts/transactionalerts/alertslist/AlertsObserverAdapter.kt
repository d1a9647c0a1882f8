/*
 * Adapts a Kotlin (Any?) -> Unit function into a lifecycle Observer. Its equality and hash follow
 * the wrapped function, so two adapters around the same function compare equal.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.transactionalerts.alertslist

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AlertsObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Both interfaces are required, because only a FunctionAdapter exposes a delegate to
        // compare.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
