package app.com.brd.ui.payment.franchisepayment.pay

import android.view.View
import com.google.android.material.button.MaterialButton
import com.veldarex.shared.extensions.enable

class FranchisePaymentStateCollector(
    private val fragment: FranchisePaymentFragment
) {
    // Enables or disables the continue button with each collected value.
    suspend fun invoke(isEnabled: Boolean) {
        val btnContinue: MaterialButton = fragment.binding.componentContinue.btnContinue
        (btnContinue as View).enable(isEnabled)
    }
}
