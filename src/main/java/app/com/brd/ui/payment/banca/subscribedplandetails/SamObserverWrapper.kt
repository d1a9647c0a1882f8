/*
 * Adapts a Kotlin function to an androidx Observer. equals and hashCode go through the wrapped
 * function, so two wrappers around the same function compare equal and hash alike.
 */
package app.com.brd.ui.payment.banca.subscribedplandetails

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SamObserverWrapper<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
  override fun onChanged(value: T?) = function(value)

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

  override fun getFunctionDelegate() = function

  override fun equals(other: Any?): Boolean {
    if (other is Observer<*>) {
      if (other is FunctionAdapter) {
        return getFunctionDelegate() == other.getFunctionDelegate()
      }
    }
    return false
  }
}
