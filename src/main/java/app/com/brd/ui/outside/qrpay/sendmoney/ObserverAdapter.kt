/*
 * Wraps a one-argument function as a LiveData Observer whose identity follows the wrapped
 * function.
 */
package app.com.brd.ui.outside.qrpay.sendmoney

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to a LiveData observer, comparing equal by the wrapped function.
internal class ObserverAdapter : Observer<Any?>, FunctionAdapter {
    /**
     * The function that receives every emitted value.
     */
    private val function: Function1<Any?, Unit>

    public constructor(function: Function1<Any?, Unit>) : super() {
        this.function = function
    }

    /**
     * Passes each emitted value straight to the wrapped function.
     */
    public final override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    public final override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    /**
     * Two adapters are equal when their wrapped functions are equal, so equality-based lookups
     * match adapters built around the same function.
     */
    public final override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the delegate so the result agrees with equals.
     */
    public final override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
