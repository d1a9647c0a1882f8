/*
 * Shows a screen where the user enters a payment amount for a named recipient, with the currency
 * and the formatted available balance beside the field. The name, currency and balance come from
 * the view model. Continue is enabled only while the field has text, and a click passes the
 * unformatted amount back to the view model. Event observers are attached only after the entry
 * animation finishes, and back navigation plays an exit animation before popping the back stack.
 */
package com.veldarex.payanyone.presentation.enter_amount

import android.view.WindowManager
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import com.veldarex.payanyone.R
import com.veldarex.payanyone.databinding.PaFragmentEnterAmountBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.hideKeyboardOnFocus
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setAmountFilter
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showKeyboard
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.unFormatAmount
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class EnterAmountFragment :
    BaseFragmentVBDIBP<PaFragmentEnterAmountBinding, EnterAmountViewModel>(PaFragmentEnterAmountBinding::inflate) {

    override val viewModel: EnterAmountViewModel by viewModel()

    override fun onViewReady() {
        hideBottomNav()
        showTitleSubtitle(getString(R.string.pay), viewModel.name.toTitleCase())
        binding.apply {
            root.hideKeyboardOnFocus()
            ccy.text = viewModel.ccy
            availableBalance.text = getString(
                R.string.available_balance,
                viewModel.ccy,
                viewModel.availableAmount.formatAmount()
            )

            amount.apply {
                requestFocus()
                setAmountFilter()
                showKeyboard()
                // Only emptiness is checked here, so any non-empty text enables Continue; no range
                // or balance check happens in this fragment.
                doAfterTextChanged { text ->
                    componentProceedToPay.btnContinue.isEnabled = !text.isNullOrEmpty()
                }
                // While focused, the window resizes so the layout shrinks above the keyboard and
                // keeps Continue visible; otherwise it pans.
                setOnFocusChangeListener { _, focused ->
                    if (focused) requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    else requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                }
            }

            componentProceedToPay.btnContinue.apply {
                text = getString(R.string.proceed_to_pay_amount_comment)
                setSingleClickListener {
                    // The field shows formatted text, so it is unformatted before being handed to
                    // the view model.
                    viewModel.onContinueClick(amount.text.toString().unFormatAmount())
                }
            }
        }

        // Observers are added in the completion block, so no events are handled until the entry
        // animation ends.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.lAmount, ComponentAnimation.CARD),
                AnimModel(binding.availableBalance, ComponentAnimation.CARD),
                AnimModel(binding.componentProceedToPay.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
            )
        ) {
            addObservers()
        }
    }

    private fun addObservers() {
        // Each flow gets its own block so the two are collected independently; collectLatest
        // cancels handling of an event when a newer one arrives.
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest {
                handleEvent(it)
            }
        }
        repeatWhenStarted {
            viewModel.event.collectLatest {
                // A new observer bound to this fragment is created for every event and invoked
                // with it.
                EnterAmountFragmentObserver(this@EnterAmountFragment)(it)
            }
        }
    }

    /**
     * Unlike the entry animation, which moves only the button, the exit animation moves the whole
     * proceed-to-pay component as a card.
     */
    override fun buildOutAnimation(canVibrate: Boolean, callback: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.lAmount, ComponentAnimation.CARD),
                AnimModel(binding.availableBalance, ComponentAnimation.CARD),
                AnimModel(binding.componentProceedToPay.root, ComponentAnimation.CARD),
            ),
            canVibrate,
            callback
        )
    }

    override fun onBackPress() {
        // The back stack is popped only from the exit animation's callback.
        buildOutAnimation {
            findNavController().popBackStack()
        }
    }
}
