/*
 * Wraps a function taking T as a LiveData observer that passes each changed value straight to it.
 * Equality and hash code both come from the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package app.com.brd.ui.localsearch

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to a LiveData [Observer], comparing equal by the wrapped function. */
internal class LocalSearchChangeObserver<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only another observer that is also a function adapter can match, and then only by its
        // delegate.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the same delegate that equals compares, so wrappers that are equal also hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
