package app.com.brd.ui.sidemenu.settings.branchtransaction

import com.veldarex.shared.extensions.navigateBack

/** After the success dialog's OK: back to the settings. */
internal class BranchTransactionDismissAction(private val fragment: BranchTransactionFragment) : () -> Unit {
    override fun invoke() = fragment.navigateBack()
}

/** After the success dialog is dismissed otherwise: the status is loaded again. */
internal class BranchTransactionRetryAction(private val fragment: BranchTransactionFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getSmsAlertStatus()
    }
}
