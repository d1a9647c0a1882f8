/*
 * Enables or disables the continue button in the fragment's continue component each time the
 * collected flow emits a Boolean.
 */
package app.com.brd.ui.outside.qrpay.sendmoney

import app.com.brd.utils.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

class ContinueEnabledCollector(private val fragment: SendMoneyQrOutsideFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.componentContinue.apply {
            btnContinue.isEnabled(value)
        }
    }

}
