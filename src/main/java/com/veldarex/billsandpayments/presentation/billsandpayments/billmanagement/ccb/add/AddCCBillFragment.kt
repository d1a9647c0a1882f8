/*
 * Runs the first step of adding a credit-card bill, where the user enters a card number in four
 * text groups and then requests an OTP from the view model. The entered groups are joined into one
 * string on continue, and the screen then reacts to two event streams from the view model. The
 * same four views animate in on setup and animate out before leaving the screen.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add

import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.databinding.FragmentAddCcBillBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Adds a credit-card bill: the card number, an OTP, then the review screen. */
class AddCCBillFragment :
    BaseFragmentVBDIBP<FragmentAddCcBillBinding, AddCCBillViewModel>(FragmentAddCcBillBinding::inflate) {

    override val viewModel: AddCCBillViewModel by viewModel()
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewReady() {
        // Marks the payments tab in the activity-wide view model, which is shared across fragments
        // rather than owned by this one.
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        hideGenericButton()
        showTitleSubtitle(getString(R.string.add_new_bill), getString(R.string.credit_card_payment))
        // Text watchers go on the first three groups only, and the last group has none.
        with(binding.componentCard) {
            cardNumberFirstFour.addTextChangedListener(AddCCBillFragmentOnViewReadyLambda7Lambda6DoOnTextChanged4(this))
            cardNumberSecondFour.addTextChangedListener(AddCCBillFragmentOnViewReadyLambda7Lambda6DoOnTextChanged2(this))
            cardNumberThirdFour.addTextChangedListener(AddCCBillFragmentOnViewReadyLambda7Lambda6DoOnTextChanged3(this))
        }
        binding.componentContinue.btnContinue.setSingleClickListener {
            with(binding.componentCard) {
                // The groups are joined in order without separators, so 1234, 5678, 9012 and 3456
                // give 1234567890123456, and the screen does no length check before the call.
                viewModel.generateOTP(
                    cardNumberFirstFour.text.toString() + cardNumberSecondFour.text.toString() +
                        cardNumberThirdFour.text.toString() + cardNumberLastFour.text.toString()
                )
            }
        }
        // Uses the same four views as buildOutAnimation so that the entrance and exit animations
        // match.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.componentCard.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
        )
        // Two separate collectors run, one for this screen's own events and one for the shared
        // base events, each with a reference back to this fragment.
        launchWhenStarted { viewModel.addNewBillEvents.collect(AddCCBillEventCollector(this@AddCCBillFragment)) }
        launchWhenStarted { viewModel.baseEvents.collect(AddCCBillOtpEventCollector(this@AddCCBillFragment)) }
    }

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        // The onEnd callback is passed through as onFinished, so anything the caller queues runs
        // only after the exit animation.
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.componentCard.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
            animate = animate,
            onFinished = onEnd
        )
    }

    override fun onBackPress() {
        // Navigation waits for the exit animation, so the screen animates out before it is popped.
        buildOutAnimation { navigateBack() }
    }
}
