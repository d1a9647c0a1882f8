/*
 * Shows the screen where the user picks the account that receives a remittance, then asks the view
 * model to verify it and navigates wherever the view model's channel directs. Observers and the
 * account chooser are started from the block passed to buildIn. The chooser writes the chosen
 * position back into the view model and toggles the proceed button. Leaving by back press or by
 * navigation runs the build-out animation first. The binding exists only between view creation and
 * destruction.
 */
package app.com.brd.ui.payment.oftt.receiver.selectAccount

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentRemittanceSelectAccountBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.visibility

class RemittanceSelectAccountFragment :
    BaseFragmentWithVm<RemittanceSelectAccountViewModel>(
        R.layout.fragment_remittance_select_account,
        RemittanceSelectAccountViewModel::class.java
    ) {

    private var _binding: FragmentRemittanceSelectAccountBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it.
     */
    internal val binding: FragmentRemittanceSelectAccountBinding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(1)
        hideGenericButton()
        showTitleSubtitle(getString(R.string.remittances), getString(R.string.receive_IN))
        // Must come before buildIn, whose animation list reads binding fields.
        _binding = FragmentRemittanceSelectAccountBinding.bind(view)

        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.accountComponent.root, ComponentAnimation.CARD),
                AnimModel(binding.tvytransactionNote, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.componentProceedToPay.root, ComponentAnimation.BOTTOM_BUTTON_DISABLED)
            )
        ) {
            addObservers()
            initAccountComponent()
        }

        binding.root.setKeyboardHideOnClickListener()
        binding.componentProceedToPay.btnContinue.setSingleClickListener {
            getViewModel.verifyCOCAccount()
        }
        // Back navigation happens only after the out animation finishes its callback.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed view hierarchy; any later binding access throws.
        _binding = null
    }

    private fun addObservers() {
        // Each flow gets its own coroutine because collect suspends while the flow stays active,
        // so a second collect in the same block would never start.
        launchWhenStarted {
            getViewModel.nextButtonVisibility.collect {
                binding.componentProceedToPay.root.visibility(it)
            }
        }

        launchWhenStarted {
            getViewModel.baseEvents.collect {
                handleBaseEvent(it)
            }
        }

        launchWhenStarted {
            getViewModel.remitSelectAccountChannel.collect { event ->
                if (event is RemittanceSelectAccountViewModel.RemittanceSelectAccountEvent.NavigateTo) {
                    navigateTo(event.directions)
                }
            }
        }
    }

    private fun initAccountComponent() {
        val accountChooserComponent = AccountChooserComponent(
            binding.accountComponent,
            accounts = UserSession.accounts
        ) { btnVisible, selectedPosition ->

            selectedPosition?.let {
                // A null position leaves the stored one untouched, so a stored 2 stays 2.
                getViewModel.selectedItemPosition.value = it
            }
            // Inverted: the proceed button shows exactly when the chooser reports btnVisible as
            // false.
            binding.componentProceedToPay.root.visibility(!btnVisible)
        }

        // Restores the view model's stored position, so if it still holds 2 when the view is
        // rebuilt, the chooser reopens on that account.
        accountChooserComponent.setSelectedValue(getViewModel.selectedItemPosition.value)
    }

    internal fun navigateTo(directions: NavDirections) {
        // Passes true for withDelay, so the destination is navigated to only after the delayed out
        // animation completes.
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    override fun buildOutAnimation(
        withDelay: Boolean,
        onAnimationFinished: () -> Unit
    ) {
        // Same five views as the entry animation, with the note and the account card swapped in
        // order.
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.tvytransactionNote, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.accountComponent.root, ComponentAnimation.CARD),
                AnimModel(binding.componentProceedToPay.root, ComponentAnimation.BOTTOM_BUTTON_DISABLED)
            ),
            withDelay, onAnimationFinished
        )
    }
}
