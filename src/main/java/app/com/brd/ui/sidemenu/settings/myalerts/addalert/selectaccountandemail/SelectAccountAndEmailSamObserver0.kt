/*
 * Adapts a one-argument function into a LiveData Observer and passes each changed value to it.
 * Equality and hashCode depend only on the wrapped function, so any two adapters holding an equal
 * function compare equal.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addalert.selectaccountandemail

internal class SelectAccountAndEmailSamObserver0 constructor(
  private val function: kotlin.Function1<kotlin.Any?, kotlin.Unit>
) : androidx.lifecycle.Observer<kotlin.Any?>, kotlin.jvm.internal.FunctionAdapter {
  override fun onChanged(value: kotlin.Any?) {
    function.invoke(value)
  }

  override fun hashCode(): kotlin.Int {
    return getFunctionDelegate().hashCode()
  }

  override fun getFunctionDelegate(): kotlin.Function<*> {
    return function
  }

  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (other is androidx.lifecycle.Observer<*>) {
      // Only other observers that expose a function delegate can compare equal.
      if (other is kotlin.jvm.internal.FunctionAdapter) {
        return getFunctionDelegate() == other.getFunctionDelegate()
      }
    }
    return false
  }
}
