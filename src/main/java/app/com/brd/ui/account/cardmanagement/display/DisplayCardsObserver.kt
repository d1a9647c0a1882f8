package app.com.brd.ui.account.cardmanagement.display

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Simple observer for event consuming in display cards fragment.
 */
class DisplayCardsObserver(private val function:(Any?) -> Unit):Observer<Any?>, FunctionAdapter {

    /**
     * Null events are passed unchanged to the wrapped function.
     */
    override fun onChanged(event: Any?) {
        return function(event)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any observer adapter wrapping the same function.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the delegate to stay consistent with equals for wrappers of one function.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
