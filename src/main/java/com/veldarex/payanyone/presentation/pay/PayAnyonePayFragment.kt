/*
 * Sets up the first Pay Anyone step and hands every user action to PayAnyonePayViewModel: the
 * account chooser writes the picked position into selectedAccountPosition, and continue calls
 * onContinueClicked. Flow collection is not started in onViewReady but from the entry animation's
 * onEnd. From then on, five separate collectors feed payee, purposes, form validity, screen events
 * and base events to helper objects built with this fragment. Leaving runs the exit animation
 * first and pops the back stack from its end callback.
 */
package com.veldarex.payanyone.presentation.pay

import androidx.navigation.fragment.findNavController
import com.veldarex.payanyone.R
import com.veldarex.payanyone.databinding.PaFragmentPayAnyonePayBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.chooser.PayAnyoneAccountChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * First step of paying a saved payee: the payee paid to, the account paid from, and the purpose
 * of payment; continue opens the amount step.
 */
class PayAnyonePayFragment :
    BaseFragmentVBDIBP<PaFragmentPayAnyonePayBinding, PayAnyonePayViewModel>(PaFragmentPayAnyonePayBinding::inflate) {

    override val viewModel: PayAnyonePayViewModel by viewModel()

    /**
     * Each helper is created once, with this fragment, when the fragment is constructed, and is
     * reused for every value and each time collection restarts.
     */
    private val payeeCollector = AddObservers3Lambda(this)
    private val purposesCollector = AddObservers4Lambda(this)
    private val formValidCollector = PayAnyonePayFragmentAddObservers61(this)
    private val eventHandler = AddObserversEventHandler(this)
    private val baseEventHandler = AddObserversSuspendLambda(this)

    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.pay_anyone))

        // A null position is ignored, so the view model keeps the account chosen before.
        PayAnyoneAccountChooserComponent(binding.selectAccountLayout) { _, position ->
            position?.let { viewModel.selectedAccountPosition.value = it }
        }

        binding.componentContinue.btnContinue.setSingleClickListener {
            viewModel.onContinueClicked()
        }

        // Passing addObservers as onEnd makes the entry animation the only place collection starts
        // from; if this call is skipped, the screen never receives any data.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.payTo, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.payToDetails.root, ComponentAnimation.CARD),
            AnimModel(binding.payFrom, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
            onEnd = ::addObservers
        )
    }

    private fun addObservers() {
        // Each flow has its own block, so a slow handler on one flow does not hold up the others;
        // collectLatest cancels a handler still running when its flow emits again.
        repeatWhenStarted {
            viewModel.payee.collectLatest { payeeCollector(it) }
        }
        repeatWhenStarted {
            viewModel.purposes.collectLatest { purposesCollector(it) }
        }
        repeatWhenStarted {
            viewModel.isFormValid.collectLatest { formValidCollector(it) }
        }
        repeatWhenStarted {
            viewModel.events.collectLatest { eventHandler.handle(it) }
        }
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest { baseEventHandler.invoke(it) }
        }
    }

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) =
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.payTo, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.payToDetails.root, ComponentAnimation.CARD),
            AnimModel(binding.payFrom, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.componentSelectPurpose.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onEnd
        )

    override fun onBackPress() {
        // popBackStack runs only in the exit animation's finish callback, so the views animate out
        // before navigation happens.
        buildOutAnimation { findNavController().popBackStack() }
    }
}
