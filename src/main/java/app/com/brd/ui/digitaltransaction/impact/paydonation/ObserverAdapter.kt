/*
 * Adapts a one-argument function into a lifecycle Observer that forwards each changed value to
 * that function. Equality and hashing both go through the wrapped function, so two adapters around
 * the same function compare equal and hash alike.
 */
package app.com.brd.ui.digitaltransaction.impact.paydonation

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {


        function(value)
    }


    override fun hashCode(): Int {

        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> =
        function


    /**
     * Gives true only for another Observer that is also a FunctionAdapter with an equal delegate;
     * any other object, including null, gives false.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*>)
            (other as? FunctionAdapter)?.let { getFunctionDelegate() == it.getFunctionDelegate() } ?: false
        else false
    }
}
