/*
 * Shows a single-choice list of reasons supplied by the view model, and on Continue calls the view
 * model only when it has all data. Each emission of reasons builds a new chooser over
 * componentSelectReason from the reasons' p2mReasonDesc texts. A pick stores its list position in
 * the view model. NavigateToSelectBranch moves on to branch selection, and base errors show an OK
 * dialog. Back depends on the session: a resumed sign-up navigates to the business detail screen,
 * and any other pops the stack.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectreason

import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.databinding.FragmentSABusinessDetailSelectReasonBinding
import app.com.brd.ui.components.chooser.SASingleItemChooserComponent
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.visibility
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Smart account: the reason chosen from the list that the account preferences hold is saved (step 7); then the branch. */
class SABusinessDetailSelectReasonFragment :
    BaseFragmentVBDIBP<FragmentSABusinessDetailSelectReasonBinding, SABusinessDetailSelectReasonViewModel>(
        FragmentSABusinessDetailSelectReasonBinding::inflate
    ) {

    override val viewModel: SABusinessDetailSelectReasonViewModel by viewModel()

    override fun onViewReady() {
        with(binding) {
            // Taps on the background hide the keyboard.
            root.setKeyboardHideOnClickListener(true)
            // The back arrow and system back share onBack, so both follow the resume check.
            componentTopHeader.arrowBack.setSingleClickListener { onBack() }
            componentContinue.btnContinue.apply {
                text = getString(R.string.next)
                // With data missing, the tap is ignored and no message is shown.
                setSingleClickListener { if (viewModel.hasAllData) viewModel.onContinueClick() }
            }
        }
        launchWhenStarted {
            // Position i in the chooser matches reasons[i], because the descriptions are mapped in
            // list order. The expand callback hides Continue while the list is open.
            viewModel.reasons.collect { reasons ->
                SASingleItemChooserComponent(
                    binding.componentSelectReason,
                    title = "",
                    canSearch = false,
                    items = reasons.map { it.p2mReasonDesc },
                    onItemClick = { position -> viewModel.selectedReasonPosition.value = position }
                ) { isExpanded, _ -> binding.componentContinue.root.visibility(!isExpanded) }
            }
        }
        launchWhenStarted {
            viewModel.channel.collect { event ->
                when (event) {
                    // This is the only event handled. Branch selection opens at once, with no
                    // build-out animation.
                    SABusinessDetailSelectReasonViewModel.Events.NavigateToSelectBranch -> findNavController().navigate(
                        SABusinessDetailSelectReasonFragmentDirections.actionSABusinessDetailSelectReasonFragmentToSaSelectBranchFragment()
                    )
                }
            }
        }
        launchWhenStarted {
            viewModel.baseEvents.collect { event ->
                if (event is BaseViewModel.BaseEvent.ShowErrorMessage) DialogBox.ok(event.msg).show(childFragmentManager)
            }
        }
    }

    /** As the business detail step: a resumed sign-up goes back to the step before, else back. */
    private fun onBack() {
        // The session is checked on each back press, not once when the screen opens.
        if (SmartAccountSession.isResumeFlow()) {
            findNavController().navigate(
                SABusinessDetailSelectReasonFragmentDirections.actionSABusinessDetailSelectReasonFragmentToSABusinessDetailFragment()
            )
        } else {
            navigateBack()
        }
    }

    /**
     * System back takes the same path as the arrow.
     */
    override fun onBackPress() {
        onBack()
    }
}
