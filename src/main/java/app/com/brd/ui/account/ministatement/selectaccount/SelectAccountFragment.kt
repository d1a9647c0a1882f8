/*
 * Shows a screen for picking the account whose mini statement to view, then moves on to the
 * statement list. When the view is ready it sets the header text, marks the accounts tab through
 * the activity-shared view model and plays an entry animation. Only after that animation finishes
 * does it start collecting view-model events and build the account chooser. Continue is handed to
 * the view model, and its navigation event is what runs the exit animation and the navigation.
 */
package app.com.brd.ui.account.ministatement.selectaccount

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.SelectAccountFragmentBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectAccountFragment :
    BaseFragmentVBDIBP<SelectAccountFragmentBinding, SelectAccountViewModel>(
        SelectAccountFragmentBinding::inflate
    ) {
    /**
     * Scoped to the activity so the bottom-navigation selection set here reaches the host screen.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()
    override val viewModel: SelectAccountViewModel by viewModel()

    override fun onViewReady() {
        hideGenericButton()
        showTitleSubtitle(
            getString(R.string.select_account),
            getString(R.string.select_txt)
        )
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.ACCOUNTS)
        // Event collection and the account chooser are set up only once the entry animation has
        // finished.
        buildInAnimation {
            addObserver()
        }
        // The button does not navigate itself; the view model decides and answers through
        // accEvent.
        binding.componentContinue.btnContinue.setSingleClickListener { viewModel.onContinueClicked() }
    }

    private fun addObserver() {
        repeatWhenStarted {
            // collectLatest cancels the handling of an earlier event when a newer one arrives.
            viewModel.accEvent.collectLatest {
                when (it) {

                    is SelectAccountViewModel.SelectAccountEvent.NavigateToMiniStatement -> {
                        val action =
                            SelectAccountFragmentDirections.actionAccountMiniStatementGraphToAccountMiniStatementList()
                        // The heading, subheading, button and list animate out first, and
                        // navigation runs only in the finish callback.
                        buildOutAnimation(true) {
                            findNavController().navigate(action)
                        }
                    }
                }
            }
        }

        // The callback hides the group whenever the chooser reports an empty account list.
        val accountAdapter = AccountChooserComponent(
            binding.selectAccountLayout,
            accounts = UserSession.eligibleAccountsForMiniStatement,
            actionState = { isEmpty, _ ->
                binding.group.visibility(!isEmpty)
            }
        )
        // Index 0 is selected only when the list has at least one account, so an empty list leaves
        // nothing selected.
        if (UserSession.eligibleAccountsForMiniStatement.isNotEmpty()) accountAdapter.setSelectedValue(
            0
        )
    }


    /**
     * Animates the same four views, in the same order, that the entry animation brings in.
     */
    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        val animList: ArrayList<AnimModel> = arrayListOf()

        animList.add(AnimModel(getHeading(), ComponentAnimation.CARD))
        animList.add(AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING))
        animList.add(AnimModel(binding.componentContinue.root, ComponentAnimation.CARD))
        animList.add(AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD))

        buildOut(animList, animate, onFinished)
    }

    fun buildInAnimation(onFinished: () -> Unit) {
        val animList: ArrayList<AnimModel> = arrayListOf()

        animList.add(AnimModel(getHeading(), ComponentAnimation.CARD))
        animList.add(AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING))
        animList.add(AnimModel(binding.componentContinue.root, ComponentAnimation.CARD))
        animList.add(AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD))

        buildIn(animList, onFinished)
    }

    override fun onBackPress() {
        // Navigates back only after the exit animation completes.
        buildOutAnimation {
            navigateBack()
        }
    }
}
