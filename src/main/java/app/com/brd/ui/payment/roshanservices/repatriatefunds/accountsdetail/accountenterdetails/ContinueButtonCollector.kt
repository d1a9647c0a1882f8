package app.com.brd.ui.payment.roshanservices.repatriatefunds.accountsdetail.accountenterdetails

import app.com.brd.utils.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

// Enables or disables the continue button from the collected flag.
internal class ContinueButtonCollector(private val fragment: RepatriateAccountEnterDetailsFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val btnContinue = fragment.binding.compNxt.btnContinue
        btnContinue.isEnabled(value)
    }
}
