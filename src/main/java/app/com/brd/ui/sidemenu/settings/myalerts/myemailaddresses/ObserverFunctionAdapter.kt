package app.com.brd.ui.sidemenu.settings.myalerts.myemailaddresses

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter internal constructor(private val function: (Any?) -> Unit) : Observer<Any?>,
  FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
  override fun hashCode(): Int = functionDelegate.hashCode()

  override val functionDelegate: Function<*>
    get() = function
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && (other is FunctionAdapter) && functionDelegate == other.functionDelegate

}
