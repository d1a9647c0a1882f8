/*
 * Mirrors a boolean flow onto the enabled state of the continue button in the submit cheque
 * fragment's layout.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.submitcheque

import app.com.brd.utils.extensions.isEnabled

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitChequeButtonCollector(
    private val fragment: SubmitChequeFragment,
) : FlowCollector<Boolean> {
    /**
     * Every emitted value, true or false, is passed straight to the button without filtering.
     */
    override suspend fun emit(value: Boolean) {
        fragment.binding.componentContinue.btnContinue.isEnabled(value)
    }
}
