/*
 * Wraps a Kotlin function as a LiveData Observer and passes each value to it. Equality and hashing
 * go through the wrapped function, so two wrappers of one function match.
 */
package com.veldarex.payanyone.presentation.transactiondetails

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class TransactionDetailsFragmentObserver(private val function: Function1<Any?, Unit>):
        Observer<Any?>, FunctionAdapter {
  override  fun onChanged(value: Any?) {
    function.invoke(value)
  }

  override fun  hashCode(): Int
  {
   return getFunctionDelegate().hashCode()
  }

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Any other Observer that is also a FunctionAdapter is compared by its delegate.
   */
  override operator fun equals(other:Any?): Boolean {
   return  if(other is Observer<*> && other is FunctionAdapter)
   getFunctionDelegate()==other.getFunctionDelegate()
    else
     false
  }

}
