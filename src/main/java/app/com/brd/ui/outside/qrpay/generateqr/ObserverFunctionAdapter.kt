/*
 * Wraps a plain function as a lifecycle Observer, passing every changed value straight to it.
 */
package app.com.brd.ui.outside.qrpay.generateqr

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Equality and hashCode follow the wrapped function, so two adapters around the same function
     * compare equal and hash alike, even though they are separate objects.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
