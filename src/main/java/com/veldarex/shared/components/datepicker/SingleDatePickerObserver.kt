/*
 * Adapts a Kotlin function to a LiveData Observer that calls the function with each changed value.
 * Equality and hashing follow the wrapped function, so two adapters around the same lambda count
 * as one observer.
 */
package com.veldarex.shared.components.datepicker

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SingleDatePickerObserver<T : Any?>(
    private val factoryScope: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        factoryScope(value)
    }

    override fun getFunctionDelegate(): Function<*> = factoryScope

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
}
