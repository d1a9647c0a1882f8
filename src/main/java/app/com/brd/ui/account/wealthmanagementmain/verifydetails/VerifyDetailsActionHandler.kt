/*
 * Turns each VerifyDetailsViewModel action event into a dialog shown on the fragment's child
 * fragment manager. The limit-reached and request-in-progress events each show a plain OK alert
 * with their own message. The submitted event shows a confirmation dialog naming the selected
 * debitable IPS account, and one of its callbacks sends the user to the dashboard.
 */
package app.com.brd.ui.account.wealthmanagementmain.verifydetails

import app.com.brd.R
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.RequestSubmittedDialogFragment
import com.veldarex.shared.extensions.show

internal fun VerifyDetailsFragment.handleActionEvent(event: VerifyDetailsViewModel.ActionEvents) {
    when (event) {
        VerifyDetailsViewModel.ActionEvents.ShowReachLimitDialog -> {
            val title = getString(R.string.ips_account_alert)
            val body = getString(R.string.ips_account_opening_request_limit_reached)
            DialogBox.ok(
                body,
                "",
                title,
                "",
                {},
                {}
            ).show(childFragmentManager)
        }
        VerifyDetailsViewModel.ActionEvents.ShowRequestInProgressDialog -> {
            val title = getString(R.string.ips_account_alert)
            val body = getString(R.string.your_ips_account_opening_request_is_already_in_process)
            DialogBox.ok(
                body,
                "",
                title,
                "",
                {},
                {}
            ).show(childFragmentManager)
        }
        VerifyDetailsViewModel.ActionEvents.ShowRequestSubmittedDialog -> {
            val message = getString(R.string.your_ips_account_request_has_been_submitted_successfully)
            val title = getString(R.string.account_title)
            // This position indexes UserSession.debitableIPSAccounts twice below, so it must be
            // within that collection's range or the lookup throws.
            val selectedAccountPosition = viewModel.selectedAccountPosition.value
            RequestSubmittedDialogFragment.display(
                RequestSubmittedDialogFragment.Model(
                    message,
                    UserSession.debitableIPSAccounts[selectedAccountPosition].accountName,
                    UserSession.debitableIPSAccounts[selectedAccountPosition].accountNo,
                    title
                ),
                {}
            ) {
                // Navigation runs only when the dialog invokes this callback, not when the dialog
                // is shown.
                navigate(R.id.dashboardFragmentContainer)
            }.show(childFragmentManager)
        }
    }
}
