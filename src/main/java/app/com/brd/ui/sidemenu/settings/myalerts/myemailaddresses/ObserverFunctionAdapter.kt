/*
 * Wraps a Kotlin lambda as a LiveData Observer, passing each changed value straight to the lambda.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.myemailaddresses

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter internal constructor(private val function: (Any?) -> Unit) : Observer<Any?>,
  FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun getFunctionDelegate(): Function<*> = function
  /**
   * Two adapters are equal only when they wrap the same function, which keeps equality consistent
   * with hashCode.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && (other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()

}
