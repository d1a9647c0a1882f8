/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each value passed to onChanged
 * goes to the function, and its result is discarded.
 */
package app.com.brd.ui.payment.qrcodepay.send.pay

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PayQRDetailsFragmentSamAndroidxLifecycleObserver0(
    private val function: Function1<Any?, Any?>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap equal functions, so an observer can be matched and
     * removed by the function it wraps. hashCode uses the same delegate to stay consistent with
     * this.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }
}
