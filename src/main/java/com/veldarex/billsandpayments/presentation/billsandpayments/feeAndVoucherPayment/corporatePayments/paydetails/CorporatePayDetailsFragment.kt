/*
 * Shows a payment details screen. On view ready it sets the title, wires the continue button,
 * animates the heading, payee card and button in, and then starts observers. A click on the button
 * hands control to the view model. Events and base events from the view model are each passed to a
 * handler object built with this fragment. Back press runs the build-out animation and pops the
 * back stack once it ends.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.paydetails

import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentCorporatePayDetailsBinding
import com.veldarex.shared.animation.toBottomButtonAnim
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class CorporatePayDetailsFragment :
    BaseFragmentVBDIBP<FragmentCorporatePayDetailsBinding, CorporatePayDetailsViewModel>(
        FragmentCorporatePayDetailsBinding::inflate
    ) {

    /**
     * Koin's viewModel delegate resolves this lazily on first access, scoped to the fragment.
     */
    override val viewModel: CorporatePayDetailsViewModel by viewModel()

    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.pay))
        setupLayout()
        allObservers()
    }

    private fun setupLayout() {
        binding.componentContinue.apply {
            btnContinue.text = getString(R.string.pay_now)
            // The listener sits on the component root, so a tap anywhere on it reaches
            // onPayNowClicked.
            root.setSingleClickListener {
                viewModel.onPayNowClicked()
            }
        }
        buildIn(
            arrayOf(
                heading.toHeadingAnim,
                binding.payeeDetails.root.toCardAnim,
                binding.componentContinue.btnContinue.toBottomButtonAnim
            )
        )
    }

    private fun allObservers() {
        repeatWhenStarted { viewModel.corporateModel.collectLatest { } }
        // collectLatest cancels a handler still running when a newer event arrives. A fresh
        // handler object is created for each emitted event.
        repeatWhenStarted { viewModel.events.collectLatest { CorporatePayDetailsFragmentAllObservers2_1(this@CorporatePayDetailsFragment)(it) } }
        repeatWhenStarted { viewModel.baseEvents.collectLatest { PayDetailsEventObserver(this@CorporatePayDetailsFragment)(it) } }
    }

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            arrayOf(
                heading.toHeadingAnim,
                binding.payeeDetails.root.toCardAnim,
                binding.componentContinue.btnContinue.toCardAnim
            ), animate, onEnd
        )
    }

    override fun onBackPress() {
        // Popping happens in onEnd, so navigation waits for the build-out animation to finish. The
        // animate flag keeps its default.
        buildOutAnimation(onEnd = { findNavController().popBackStack() })
    }
}
