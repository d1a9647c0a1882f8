/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that passes each changed value
 * straight to it. Equality and hash code both go through the wrapped function, so two adapters
 * around the same function compare equal.
 */
package app.com.brd.ui.account.wealthmanagementmain.display

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) { function.invoke(value) }

    override fun hashCode(): Int { return getFunctionDelegate().hashCode() }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }
}
