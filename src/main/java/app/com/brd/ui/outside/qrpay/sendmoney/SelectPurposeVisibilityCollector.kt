/*
 * Shows or hides the purpose chooser's root view according to each Boolean the collected flow
 * emits.
 */
package app.com.brd.ui.outside.qrpay.sendmoney

import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.flow.FlowCollector

class SelectPurposeVisibilityCollector(private val fragment: SendMoneyQrOutsideFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.componentSelectPurpose.root.visibility(value)
    }

}
