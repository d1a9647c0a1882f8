/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each value to it. Equality and
 * hashCode follow the wrapped function, so two adapters around the same function compare equal.
 */
package com.veldarex.shared.extensions

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SamObserverAdapter<T> constructor(
	private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
	override fun onChanged(value: T) {
		function(value)
	}

	override fun getFunctionDelegate(): Function<*> = function

	override fun equals(other: Any?): Boolean {
		if (other is Observer<*> && other is FunctionAdapter) {
			return getFunctionDelegate() == other.getFunctionDelegate()
		}
		return false
	}

	override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
