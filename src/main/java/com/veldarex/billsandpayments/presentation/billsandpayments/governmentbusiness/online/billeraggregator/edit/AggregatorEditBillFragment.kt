/*
 * Shows an editable card for a bill's consumer nickname and passes changes to
 * AggregatorEditBillViewModel. onViewReady marks the payments tab, sets the title, wires the input
 * and buttons, then starts the observers. Keystrokes are written into consumerNick. Done asks the
 * view model to update the bill, while Cancel and back play the exit animation before navigating
 * back. Observers refill the field whenever payModel emits and send events and base events to
 * their handlers.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.edit

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentAggregatorEditBillBinding
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setAlphaNumericInputType
import com.veldarex.shared.extensions.setMaxLength
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class AggregatorEditBillFragment : BaseFragmentVBDIBP<FragmentAggregatorEditBillBinding, AggregatorEditBillViewModel>(
    inflate = FragmentAggregatorEditBillBinding::inflate,
) {
    override val viewModel: AggregatorEditBillViewModel by viewModel()

    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(title = this.getString(R.string.bill_details))
        setupLayout()
        allObservers()
    }

    private fun setupLayout() {
        with(binding) {
            editName.setAlphaNumericInputType()
            editName.setMaxLength(26)
            editName.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                // Also fires on the setText done by the payModel observer, writing the same text
                // back, so consumerNick keeps tracking the field's text.
                override fun onTextChanged(current: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.consumerNick.value = current.toString()
                }

            })
        }
        binding.btnDone.setSingleClickListener {
            viewModel.updateBill()
        }
        binding.btnCancel.setSingleClickListener {
            // navigateBack is passed as the completion callback, so the screen leaves only after
            // the exit animation ends.
            buildOutAnimation { navigateBack() }
        }
        buildIn(
            heading.toHeadingAnim,
            binding.editCard.toCardAnim
        )
    }

    private fun allObservers() {
        repeatWhenStarted {
            // The emitted value is not used; each emission only reloads the field from
            // consumerNick, so it shows whatever consumerNick holds at that moment.
            viewModel.payModel.collectLatest {
                binding.editName.setText(viewModel.consumerNick.value)
            }
        }
        repeatWhenStarted {
            viewModel.events.collectLatest { handleNavigateBack(it) }
        }
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest { AllObserversHandler(this@AggregatorEditBillFragment).handle(it) }
        }
    }

    /**
     * Animates out the same heading and card that buildIn brought in, passing animate through and
     * running invokeOnEnd when finished.
     */
    override fun buildOutAnimation(animate: Boolean, invokeOnEnd: () -> Unit) {
        buildOut(
            heading.toHeadingAnim,
            binding.editCard.toCardAnim,
            animate = animate,
            onFinished = invokeOnEnd
        )
    }

    /**
     * Back press follows the same path as Cancel.
     */
    override fun onBackPress() {
        buildOutAnimation { navigateBack() }
    }

}
