/*
 * Shows a screen for picking which dormant account to activate, and animates its heading, account
 * card, subheading and continue button in when the view is ready and out when leaving. Account
 * data comes from the view model's dormancyModel and is drawn by a chooser component. The
 * chooser's selection callback writes the chosen index back into the view model's
 * selectedAccountPosition and updates the continue area. Tapping continue hands off to the view
 * model, whose activation events go to DormantAccountActivationEventCollector, while base events
 * go to handleEvent. Observers are registered only after the title, button and in-animation are
 * set up.
 */
package com.veldarex.moreoptions.presentation.dormancyremoval.dormantaccountactivation

import com.veldarex.moreoptions.R
import com.veldarex.moreoptions.data.models.dormancy.DormancyModel
import com.veldarex.moreoptions.databinding.FragmentDormantAccountActivationBinding
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.DormantAccountChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class DormantAccountActivationFragment :
    BaseFragmentVBDIBP<FragmentDormantAccountActivationBinding, DormantAccountActivationViewModel>(
        FragmentDormantAccountActivationBinding::inflate
    ) {

    override val viewModel: DormantAccountActivationViewModel by viewModel()

    override fun onViewReady() {
        showTitleAndSubtitle(
            getString(R.string.dormant_account_activation),
            getString(R.string.select_the_dormant_account_that_you_want_to_activate),
        )

        binding.componentContinue.btnContinue.text = getString(R.string.next)
        binding.componentContinue.btnContinue.setSingleClickListener { viewModel.onContinueClicked() }

        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.accountChooserLayout.root, ComponentAnimation.CARD),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
        )
        addObservers()
    }

    private fun addObservers() {
        this.launchWhenStarted {
            viewModel.dormancyModel.observe(viewLifecycleOwner) {
                bindAccounts(it)
            }
        }
        this.launchWhenStarted { viewModel.baseEvents.collectLatest { event -> handleEvent(event) } }
        this.launchWhenStarted { viewModel.dormantAccountActivationEvent.collect(DormantAccountActivationEventCollector(this@DormantAccountActivationFragment)) }
    }

    /**
     * Builds a new chooser over the model's accounts each time data arrives and restores the
     * stored position, so a re-emitted model keeps the user's pick.
     */
    private fun bindAccounts(dormancyModel: DormancyModel) {
        DormantAccountChooserComponent(
            binding.accountChooserLayout,
            accounts = dormancyModel.accounts,
            actionState = ::onAccountSelected,
        )
            .setSelectedValue(viewModel.selectedAccountPosition.value)
    }

    private fun onAccountSelected(
        canMoveNext: Boolean,
        index: Int?,
    ) {
        // A null index leaves the stored position unchanged; otherwise the index is kept in the
        // view model so that rebinding can restore it.
        index?.let { viewModel.selectedAccountPosition.value = it }
        // The continue container's visibility is passed the negation of canMoveNext.
        binding.componentContinue.root.visibility(!canMoveNext)
    }

    /**
     * Uses the same views as the build-in, except that the button leaves with the CARD animation
     * instead of BOTTOM_BUTTON; the animate flag follows isBackPressed, and action is handed to
     * buildOut as onFinished.
     */
    override fun buildOutAnimation(isBackPressed: Boolean, action: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.accountChooserLayout.root, ComponentAnimation.CARD),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            animate = isBackPressed,
            onFinished = action,
        )
    }

    override fun onBackPress() {
        // Navigation back is passed as the out-animation's action instead of being called
        // directly.
        buildOutAnimation {
            this.navigateBack()
        }
    }
}
