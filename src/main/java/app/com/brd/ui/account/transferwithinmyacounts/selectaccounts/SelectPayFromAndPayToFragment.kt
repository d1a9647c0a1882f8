/*
 * Lets the user pick a source and a destination account for a transfer between their own accounts,
 * then moves on to amount entry or to review. The fragment draws the two account lists that the
 * view model exposes as LiveData. It writes the chosen positions back into view-model fields and
 * enables the next button from the view model's form-validity flow. Navigation is driven by
 * one-off events from the view model, and each navigation first plays the exit animation and
 * navigates only when it finishes.
 */
package app.com.brd.ui.account.transferwithinmyacounts.selectaccounts

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSelectPayFromAndPayToBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setAmountCommentFragmentResultListener
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility

class SelectPayFromAndPayToFragment: BaseFragmentWithVm<SelectPayFromAndPayToViewModel>(R.layout.fragment_select_pay_from_and_pay_to,
    SelectPayFromAndPayToViewModel::class.java) {

    /**
     * Holds the binding only between onViewCreated and onDestroyView; the non-null getter below
     * throws if used outside that window.
     */
    private var _binding: FragmentSelectPayFromAndPayToBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.transfer_within_accounts))
        hideGenericButton()
        setBottomNavSelection(1)
        // Binds to the view the base class already inflated from the layout id, so binding is
        // usable only from this line on.
        _binding = FragmentSelectPayFromAndPayToBinding.bind(view)

        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            // The click only notifies the view model; what happens next arrives as an event
            // collected in addObservers.
            setSingleClickListener { getViewModel.onNextClicked() }
        }

        // The result returned by the amount/comment screen is passed straight to the view model's
        // payAccount.
        setAmountCommentFragmentResultListener {
            getViewModel.payAccount(it)
        }

        addObservers()

        buildIn(
            arrayListOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.fromSelectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.toSelectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
            )
        )

        // Back press plays the exit animation and navigates back only in its completion callback.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun addObservers() {
        getViewModel.payFromAccounts.observe(viewLifecycleOwner) {
            // A fresh chooser is built on the same layout each time the list emits. The stored
            // position is then reapplied, so fromAccountSelectedPosition must already hold a value
            // or the !! throws.
            AccountChooserComponent(
                binding = binding.fromSelectAccountLayout,
                accounts = it,
                actionState = { atLeastOneActionIsOpened, selectedItemPosition ->
                    selectedItemPosition?.let {
                        // Only non-null positions overwrite the stored choice.
                        // quickTransferToAccount runs after the write, so it sees the new source
                        // position.
                        getViewModel.fromAccountSelectedPosition.value = it
                        getViewModel.quickTransferToAccount()
                    }

                    binding.groupPayFrom.visibility(!atLeastOneActionIsOpened)
                }
            ).setSelectedValue(getViewModel.fromAccountSelectedPosition.value!!)
        }

        getViewModel.payToAccounts.observe(viewLifecycleOwner) { list ->
            AccountChooserComponent(
                binding = binding.toSelectAccountLayout,
                accounts = list,
                actionState = { atLeastOneActionIsOpened, selectedItemPosition ->
                    selectedItemPosition?.let {
                        // Unlike the source side, a destination choice only updates the stored
                        // position and triggers no further call.
                        getViewModel.toAccountSelectedPosition.value = it
                    }

                    binding.groupPayTo.visibility(!atLeastOneActionIsOpened)
                }
            ).setSelectedValue(getViewModel.toAccountSelectedPosition.value!!)
        }

        launchWhenStarted {
            getViewModel.isFormValid().collect {
                // The button's enabled state follows each isFormValid emission.
                binding.componentContinue.btnContinue.isEnabled(it)
            }
        }

        launchWhenStarted {
            getViewModel.selectPayFromAndPayToEvents.collect {
                // Errors show an OK dialog with an empty callback. The amount screen receives the
                // event's name, and the review screen receives the transfer model.
                when(it) {
                    is SelectPayFromAndPayToViewModel.SelectPayFromAndPayToEvent.ShowErrorMessage -> DialogBox.ok(
                        msg = it.msg,
                    ) {}.show(childFragmentManager)
                    is SelectPayFromAndPayToViewModel.SelectPayFromAndPayToEvent.NavigateToAmountScreen -> navigateTo(
                        SelectPayFromAndPayToFragmentDirections.actionGlobalAmountCommentFragment(it.name)
                    )
                    is SelectPayFromAndPayToViewModel.SelectPayFromAndPayToEvent.NavigateToReviewScreen -> navigateTo(
                        SelectPayFromAndPayToFragmentDirections.actionSelectPayFromAndPayToFragmentToReviewTWAPaymentFragment(it.transferWithinAccountModel)
                    )
                }
            }
        }
    }

    /**
     * Routes every forward navigation through the exit animation with animate set to true before
     * navigating.
     */
    private fun navigateTo(directions: NavDirections) {
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    override fun buildOutAnimation(andNavigateBack: Boolean, andThen: () -> Unit) {
        // andNavigateBack is passed through as the animate flag, and andThen runs as the
        // onFinished callback.
        buildOut(
            arrayListOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.fromSelectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.toSelectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            ),
            animate = andNavigateBack,
            onFinished = andThen
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after super so the destroyed view is not kept; any later binding
        // access throws.
        _binding = null
    }
}
