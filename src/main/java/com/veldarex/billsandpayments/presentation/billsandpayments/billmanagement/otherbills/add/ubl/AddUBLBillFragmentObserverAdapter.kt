/*
 * Wraps a plain function as a LiveData observer, forwarding each changed value to it.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class AddUBLBillFragmentObserverAdapter(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
	override fun onChanged(value: Any?) {
		 function.invoke(value)
	}

	/**
	 * Both equals and hashCode rely on this delegate.
	 */
	override fun getFunctionDelegate(): Function<*> {
		return function
	}

	// Two adapters are equal when they wrap the same function
	override fun equals(other: Any?): Boolean {
		// Any Observer that also implements FunctionAdapter can match, not only this class.
		if (other is Observer<*> && other is FunctionAdapter) {
			return getFunctionDelegate() == other.getFunctionDelegate()
		}
		return false
	}

	override fun hashCode(): Int {
		return getFunctionDelegate().hashCode()
	}

}
