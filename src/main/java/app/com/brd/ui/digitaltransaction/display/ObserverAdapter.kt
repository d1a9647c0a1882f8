/*
 * Adapts a one-argument lambda into an Observer that forwards each changed value to it.
 */
package app.com.brd.ui.digitaltransaction.display

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(val function: Function1<Any?, kotlin.Unit>): Observer<Any?>, FunctionAdapter {
    override public fun onChanged(value: Any?): Unit {
        function.invoke(value)
    }

    /**
     * Hashing and equality both go through the wrapped lambda, so two adapters around the same
     * lambda compare equal and hash alike.
     */
    public override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    public override fun getFunctionDelegate(): Function<*> = function

    public override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate() else false
    }
}
