/*
 * Builds the corporate payment screen where the user picks a source account and enters a voucher
 * id, copying both into the view model, which decides when Continue is enabled and what Continue
 * and Back do. onViewReady sets the title and then wires the layout. Flows from the view model are
 * collected inside a lifecycle-aware repeatWhenStarted block, and a separate exit animation runs
 * when the screen leaves.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.uniqueid

import android.text.Editable
import android.text.TextWatcher
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentPayCorporateBinding
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toBottomButtonDisabledAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.animation.toSubHeadingAnim
import com.veldarex.shared.animation.toTextFieldAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayCorporateFragment : BaseFragmentVBDIBP<FragmentPayCorporateBinding, PayCorporateViewModel>(
    FragmentPayCorporateBinding::inflate
) {
    /**
     * Resolved through Koin, so the selected account and voucher id held here outlive view
     * recreation.
     */
    override val viewModel: PayCorporateViewModel by viewModel()
    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.pay))
        setupLayout()
    }

    private fun setupLayout() {
        binding.apply {
            // A non-null id from the chooser becomes the selected position, and group is hidden
            // while isOn is true. setSelectedValue then restores whatever position the view model
            // already holds, so a recreated view shows the earlier choice.
            AccountChooserComponent(binding = selectAccountLayout,
                actionState = { isOn: Boolean, id: Int? ->
                    id?.let { viewModel.selectedAccountPosition.value = it }
                    group.visibility(!isOn)

                }).setSelectedValue(viewModel.selectedAccountPosition.value)
            payToCard.iconSelectionType.setImageResource(R.drawable.ic_corporate)
            repeatWhenStarted {
                viewModel.corporateModel.collectLatest { }
            }
            // The single-click listener keeps a rapid double tap from starting the continue action
            // twice.
            componentContinue.btnContinue.setSingleClickListener {
                viewModel.onContinueClicked()
            }

            psid.addTextChangedListener(object : TextWatcher {

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each edit copies the whole current text, not just the changed range, so
                    // voucherId always mirrors the field.
                    viewModel.voucherId.value = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // Observers start only once the entry animation has finished
            buildIn(
                arrayOf(
                    heading.toHeadingAnim,
                    payFrom.root.toSubHeadingAnim,
                    payTo.root.toSubHeadingAnim,
                    componentContinue.btnContinue.toBottomButtonDisabledAnim,
                    selectAccountLayout.root.toCardAnim,
                    payToCard.root.toCardAnim
                )
            ) {
                allObservers()
            }
        }
    }

    private fun allObservers() {
        repeatWhenStarted {
            viewModel.isButtonEnable.collectLatest {
                // The button is animated in through the disabled-button animation, and from then
                // on its enabled state follows isButtonEnable.
                binding.componentContinue.btnContinue.isEnabled = it
            }
        }
        repeatWhenStarted {
            viewModel.events.collectLatest { }
        }
        repeatWhenStarted {
            // Each base event is passed to a new PayCorporateFragmentAllObservers31 built around
            // this fragment.
            viewModel.baseEvents.collectLatest { PayCorporateFragmentAllObservers31(this@PayCorporateFragment)(it) }
        }
    }

    /**
     * The exit set adds psidIl, which the entry set lacks, and animates the button as a card.
     * isFromStart and onAnimEnd are passed through unchanged.
     */
    override fun buildOutAnimation(isFromStart: Boolean, onAnimEnd: () -> Unit) {
        binding.apply {
            buildOut(
                arrayOf(
                    heading.toHeadingAnim,
                    payFrom.root.toSubHeadingAnim,
                    payTo.root.toSubHeadingAnim,
                    payToCard.root.toCardAnim,
                    componentContinue.btnContinue.toCardAnim,
                    selectAccountLayout.root.toCardAnim,
                    psidIl.toTextFieldAnim,
                ),
                isFromStart,
                onAnimEnd
            )
        }
    }

    /**
     * Back is handed to the view model rather than popped here.
     */
    override fun onBackPress() {
        viewModel.onBackClicked()
    }
}
