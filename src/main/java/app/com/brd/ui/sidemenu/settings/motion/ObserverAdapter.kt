/*
 * Wraps a lambda as a lifecycle Observer that hands each changed value straight to it.
 */
package app.com.brd.ui.sidemenu.settings.motion

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter class to convert lambda to Observer interface
 */
internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(value: T) = function(value)

    /**
     * Two adapters are equal only when both wrap the same function delegate, so hashCode is taken
     * from that delegate as well.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
