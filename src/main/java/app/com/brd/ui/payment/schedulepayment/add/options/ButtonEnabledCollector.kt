package app.com.brd.ui.payment.schedulepayment.add.options

import app.com.brd.utils.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

/** Enables or disables the continue button as the emitted state changes. */
internal class ButtonEnabledCollector(
    private val fragment: SchedulePaymentOptionFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val btnContinue = fragment.binding.componentContinue.btnContinue
        btnContinue.isEnabled(value)
    }
}
