/*
 * Wraps a Kotlin function as a lifecycle Observer so each new value is passed to that function.
 * Equality and hash code depend only on the wrapped function, so two adapters around the same
 * function count as the same observer.
 */
package com.veldarex.shared.components.datepicker

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class DatePickerFragmentObserverAdapter(private val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    public override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    public override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    public override fun getFunctionDelegate(): Function<*> = function

    public override operator fun equals(obj: Any?): Boolean {
        // Equal only when the other object is both an Observer and a FunctionAdapter whose
        // delegate equals this one's function.
        val other = obj as? Observer<*>
        val other2 = obj as? FunctionAdapter
        return if (other != null && other2 != null) {
            getFunctionDelegate() == other2.getFunctionDelegate()
        } else {
            false
        }
    }
}
