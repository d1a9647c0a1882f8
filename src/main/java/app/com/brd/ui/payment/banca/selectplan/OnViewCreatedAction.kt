/*
 * Wraps a fragment reference as a no-argument function that navigates that fragment back when
 * invoked.
 */
package app.com.brd.ui.payment.banca.selectplan

import com.veldarex.shared.extensions.navigateBack

class OnViewCreatedAction(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        this.navigateBackNow()
    }

    private fun navigateBackNow() {
        (this.receiver as SelectInsurancePlanFragment).navigateBack()
    }
}
