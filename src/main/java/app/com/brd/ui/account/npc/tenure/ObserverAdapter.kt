/*
 * Wraps a Kotlin function as a LiveData Observer and passes each changed value to that function.
 */
package app.com.brd.ui.account.npc.tenure

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Other adapters read this delegate in equals, and hashCode derives from it, so equal adapters
     * also hash alike.
     */
    override fun getFunctionDelegate(): Function<*> = function

    // Adapters wrapping the same function compare equal
    override fun equals(other: Any?): Boolean {
        val thisFun = getFunctionDelegate()
        // Any Observer that also implements FunctionAdapter can match, not only this class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return thisFun == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
