/*
 * Lets the user pick a non-credit-card account and receive its balance certificate. The chosen
 * position lives in the view model's state flow, so the chooser restores it when the view is
 * rebuilt. Continue makes the view model emit an event, which onEvent turns into a dialog asking
 * for e-mail or download. Later events save the PDF, confirm the e-mail and return to the
 * dashboard, or offer download or the profile screen. Entry and exit animate the same three
 * elements.
 */
package app.com.brd.ui.account.certificates.accountbalance

import android.content.Intent
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentAccountBalanceBinding
import app.com.brd.ui.account.certificates.accountbalance.AccountBalanceViewModel.ActionEvents
import app.com.brd.ui.activities.ProfileManagementActivity
import app.com.brd.utils.extensions.setBottomNavSelection
import app.com.brd.utils.saveDocument
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.flow.collectLatest

/**
 * The account balance certificate, in the shape of its twin AccountMaintenanceFragment (same binding shape and view
 * model events): the account to certify, then the certificate by e-mail or as a downloaded PDF.
 */
class AccountBalanceFragment : BaseFragmentVBDIBP<FragmentAccountBalanceBinding, AccountBalanceViewModel>(
    FragmentAccountBalanceBinding::inflate
) {

    // Koin's viewModel(), through the pieces that it compiles to (a second `by viewModel()` would clash).
    override val viewModel: AccountBalanceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved once, on first read, without synchronisation, so it is meant to be read from a
        // single thread; the result is cast to the view model type.
        AccountBalanceViewModelResolver(
            this, null, AccountBalanceViewModelFragmentProvider(this), null, null
        ).invoke() as AccountBalanceViewModel
    }

    /**
     * Runs once the view is ready. It shows the bottom bar with index 0 selected and sets the
     * title. It then animates the heading, sub-heading and card in.
     */
    override fun onViewReady() {
        showBottomNav()
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.account_balance))
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD)
            )
        )
        // actionState reports whether the placeholder is still showing and, once an account is
        // chosen, its position. Continue is visible only when a real account is selected. The
        // stored position is then pushed back into the chooser.
        AccountChooserComponent(
            binding.selectAccountComponent,
            accounts = UserSession.accountsExcludingCreditCards,
            actionState = { isPlaceholder, selectedAccountPosition ->
                selectedAccountPosition?.let { viewModel.selectedAccountPosition.value = it }
                binding.continueBtn.root.visibility(!isPlaceholder)
            }
        ).setSelectedValue(viewModel.selectedAccountPosition.value)
        binding.continueBtn.btnContinue.setSingleClickListener { viewModel.onContinueClick() }
        // Collected only while started; collectLatest cancels an unfinished handler when the next
        // event arrives.
        repeatWhenStarted {
            viewModel.events.collectLatest { event -> onEvent(event) }
        }
    }

    private fun onEvent(event: ActionEvents) {
        // ShowSuccessDialog saves the PDF through saveDocument and shows the message it reports.
        // The e-mail success dialog goes to the dashboard whether it is tapped or dismissed.
        when (event) {
            // Download is the positive button and e-mail the negative one.
            ActionEvents.OnContinueClick -> DialogBox.okCancel(
                title = getString(R.string.alert),
                message = getString(R.string.how_would_you_like_to_receive_your_certificate),
                positiveText = getString(R.string.download_now),
                negativeText = getString(R.string.receive_via_email),
                onNegativeClick = { viewModel.receiveViaEmail() },
                onPositiveClick = { viewModel.downloadPDF() }
            ).show(childFragmentManager)
            // The user may download instead, or open profile management to set an e-mail address.
            ActionEvents.ShowAlertDialog -> DialogBox.okCancel(
                title = getString(R.string.alert),
                message = getString(R.string.no_email_found_please_download_your_certificate_or_update_your_email_address),
                positiveText = getString(R.string.download_now),
                negativeText = getString(R.string.update_email_address),
                onNegativeClick = { startActivity(Intent(requireActivity(), ProfileManagementActivity::class.java)) },
                onPositiveClick = { viewModel.downloadPDF() }
            ).show(childFragmentManager)
            is ActionEvents.ShowSuccessDialog -> saveDocument(requireContext(), event.pdf) { message ->
                DialogBox.ok(msg = message).show(childFragmentManager)
            }
            is ActionEvents.ShowEmailSuccessDialog -> DialogBox.ok(
                title = getString(R.string.completed_successfully),
                msg = event.msg,
                buttonText = getString(R.string.done),
                onClick = { navigate(R.id.dashboardFragmentContainer) },
                onDismiss = { navigate(R.id.dashboardFragmentContainer) }
            ).show(childFragmentManager)
        }
    }

    /**
     * Runs the three build-in elements out, then calls onFinished; animate is passed straight to
     * buildOut.
     */
    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD)
            ),
            animate,
            onFinished
        )
    }

    override fun onBackPress() {
        // Pops the back stack only after the exit animation ends.
        buildOutAnimation { findNavController().popBackStack() }
    }
}
