/*
 * Adapts a Kotlin lambda to an Observer, basing equality and hashing on the wrapped function so
 * adapters around the same function compare equal and hash alike.
 */
package app.com.brd.ui.payment.schedulepayment.add.review

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Defines an [Observer] implementation that invokes a given [function] when it receives an item. */
internal class ObserverAdapter<T : Any?>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(item: T) {
        function(item)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Equality needs the other object to be both Observer and FunctionAdapter.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }
}
