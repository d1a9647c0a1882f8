/*
 * Shows a screen for choosing an account and passes the choice to NpcAccountViewModel. The view
 * model drives the screen through four flows: whether to show a subtitle, the list of accounts,
 * navigation events and error events. Each flow is collected in its own launchWhenStarted block.
 * The continue button asks the view model to proceed, and the view model answers with a navigation
 * event. Both forward and back navigation play the exit animation first and navigate only in its
 * final callback.
 */
package app.com.brd.ui.account.npc.account

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentNpcAccountBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility
import com.veldarex.tempbase.tempdata.models.npc.NpcDataFlow
import com.veldarex.shared.extensions.launchWhenStarted

class NpcAccountFragment : BaseFragmentWithVm<NpcAccountViewModel>(
    R.layout.fragment_npc_account,
    NpcAccountViewModel::class.java
) {

    private var _binding: FragmentNpcAccountBinding? = null
    /**
     * The non-null accessor throws if it is read before onViewCreated binds the view or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentNpcAccountBinding.bind(view)

        setBottomNavSelection(2)

        // Observers are registered after _binding is set because every collector touches binding.
        addObservers()

        // Navigation does not happen here; the view model decides whether to emit
        // NavigateToNpcTypeFragment on npcAccountEvents.
        binding.componentContinue.btnContinue.setSingleClickListener {
            getViewModel.onContinueBtnClicked()
        }

        // Back press runs the exit animation and navigates back only when that animation finishes.
        registerBackPress { buildOutAnimation { navigateBack() } }
    }

    private fun addObservers() {
        launchWhenStarted {
            // When true, the subtitle is shown and animated in; when false, the subheading is left
            // out of both the title call and the entrance animation.
            getViewModel.hasMultipleCurrencyRda.collect {
                if (it) {
                    showTitleSubtitle(
                        getString(R.string.select_account),
                        getString(R.string.different_currency_have_different_rate)
                    )

                    buildIn(
                        AnimModel(getHeading(), ComponentAnimation.HEADING),
                        AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                        AnimModel(binding.selectPayFromAccount.root, ComponentAnimation.CARD),
                        AnimModel(
                            binding.componentContinue.btnContinue,
                            ComponentAnimation.BOTTOM_BUTTON
                        )
                    )
                } else {
                    showTitleSubtitle(
                        getString(R.string.select_account)
                    )

                    buildIn(
                        AnimModel(getHeading(), ComponentAnimation.HEADING),
                        AnimModel(binding.selectPayFromAccount.root, ComponentAnimation.CARD),
                        AnimModel(
                            binding.componentContinue.btnContinue,
                            ComponentAnimation.BOTTOM_BUTTON
                        )
                    )
                }
            }
        }

        launchWhenStarted {
            // Every emission builds a new AccountChooserComponent over the same card binding, so a
            // new list replaces the chooser's accounts and callback.
            getViewModel.rdaAccounts.collect {

                binding.selectPayFromAccount.run {
                    val chooseBtmComponent = AccountChooserComponent(
                        binding = this,
                        icon = R.drawable.ic_icon_select_account,
                        accounts = it,
                        selectionNameTxt = "",
                        actionState = { isListOpen, selectedPosition ->

                            selectedPosition?.let { index ->
                                getViewModel.selectAccountPosition(index)
                            }

                            // Hide the continue button while the account list is open
                            binding.componentContinue.root.visibility(!isListOpen)
                        }
                    )

                    // Restores the stored position on the new chooser, so the selection survives a
                    // re-emitted list or a recreated view.
                    chooseBtmComponent.setSelectedValue(
                        getViewModel.selectedAccountPosition.value.toInt()
                    )
                }
            }
        }

        launchWhenStarted {
            getViewModel.npcAccountEvents.collect {
                when (it) {
                    is NpcAccountViewModel.NpcAccountEvents.NavigateToNpcTypeFragment -> {

                        // Only the chosen account position is carried forward, wrapped in
                        // NpcDataFlow as the destination argument.
                        navigate(
                            NpcAccountFragmentDirections
                                .actionNpcAccountFragmentToNpcTypeFragment(
                                    NpcDataFlow(
                                        rdaAccountPosition = it.rdaAccountPosition
                                    )
                                )
                        )
                    }
                }
            }
        }

        launchWhenStarted {
            getViewModel.baseEvents.collect {
                when (it) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        // Shows an OK-only dialog with a no-op callback; all other base events are
                        // ignored.
                        DialogBox
                            .ok(msg = it.msg) {}
                            .show(childFragmentManager)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Passes true to mark forward movement, and navigation runs only after the exit animation
     * completes.
     */
    fun navigate(directions: NavDirections) = buildOutAnimation(true) {
        findNavController().navigate(directions)
    }

    /**
     * The exit set always includes the subheading view, even when it was not animated in because
     * there was a single currency.
     */
    override fun buildOutAnimation(
        isForwardBtnPress: Boolean,
        actionFinally: () -> Unit
    ) = buildOut(
        animModels = arrayListOf(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(binding.selectPayFromAccount.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
        ),
        isForwardBtnPress,
        actionFinally
    )

    /**
     * The binding is cleared after the base teardown, so the fragment keeps no view references
     * while its view is gone.
     */
    override fun onDestroyView() = super.onDestroyView().run { _binding = null }
}
