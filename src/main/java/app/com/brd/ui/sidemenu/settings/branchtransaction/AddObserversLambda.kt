package app.com.brd.ui.sidemenu.settings.branchtransaction

import com.veldarex.shared.extensions.visible

class AddObserversLambda(private val branchTransactionFragment: BranchTransactionFragment) {

    // Shows the SMS alert message once a non-blank one arrives.
    suspend operator fun invoke(message: String) {
        if (message.isNotBlank()) {
            branchTransactionFragment.binding.tvSMSAlertMsg.apply {
                text = message
                visible()
            }
        }
    }
}
