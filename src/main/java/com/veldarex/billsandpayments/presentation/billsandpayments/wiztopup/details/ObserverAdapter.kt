/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each non-null value to the function.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T & Any>,
  FunctionAdapter {

  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: T & Any) {
    function(value)
  }

  /**
   * Equality and hashing follow the wrapped function, so two adapters around the same function
   * count as the same observer.
   */
  override fun equals(other: Any?): Boolean =
    (other is Observer<*> && other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode(): Int = function.hashCode()
}
