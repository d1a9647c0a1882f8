/*
 * Shows the screen for paying one government bill: the user picks a source account, sees the payee
 * card and presses continue. The ViewModel decides the next step and sends it back as an event
 * that this fragment turns into navigation. onViewCreated sets up the header, bottom navigation,
 * binding, account chooser and entry animations, then starts three collectors for errors, payee
 * data and navigation events. The binding is valid only between onViewCreated and onDestroyView.
 * Back press plays the exit animation before leaving.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.payonebill

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentPayOneBillBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.CardEditComponent
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest

class PayOneBillFragment :
    BaseFragmentWithVm<PayOneBillViewModel>(
        R.layout.fragment_pay_one_bill,
        PayOneBillViewModel::class.java
    ) {
    private var _binding: FragmentPayOneBillBinding? = null
    /**
     * Throws if read while _binding is null, so any access before it is set in onViewCreated or
     * after onDestroyView crashes.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so the bottom-nav selection set here is shared with the
     * activity and other fragments.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTopHeader(true)
        showBottomNav()
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.pay))
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
            )
        )
        // Must run before any binding access below; the heading animation above does not use the
        // binding.
        _binding = FragmentPayOneBillBinding.bind(view)
        binding.selectAccountLayout.apply {
            // The callback stores a non-null selected position in the ViewModel and leaves a null
            // position ignored; the group is hidden when the user has no accounts.
            AccountChooserComponent(
                this,
                actionState = { isUserHasNoAccounts, selectedPosition ->
                    selectedPosition?.let { getViewModel.selectedAccountPosition.value = it }
                    binding.group.visibility(isUserHasNoAccounts.not())
                }
            ).apply {
                // Restores the position kept in the ViewModel, so a recreated view shows the
                // previously chosen account.
                setSelectedValue(getViewModel.selectedAccountPosition.value)
            }
        }

        // The ViewModel decides what happens next and reports it through payOneBillEvents,
        // collected below.
        binding.componentContinue.btnContinue.setSingleClickListener { _ ->
            getViewModel.onContinueClicked()
        }
        buildIn(
            arrayOf(
                AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.payeeDetails.root, ComponentAnimation.CARD)
            )
        )
        // Navigation waits until the exit animation finishes.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
        allObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun allObservers() {
        launchWhenStarted {
            // Only ShowErrorMessage is handled, as an OK dialog; every other base event is
            // ignored.
            getViewModel.baseEvents.collectLatest {
                when (it) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        DialogBox.ok(msg = it.msg) {}.show(childFragmentManager)
                    }
                    else -> {}
                }
            }
        }
        launchWhenStarted {
            // Fixed styling of the payee card, applied once before any data arrives: labels and
            // edit/delete actions hidden, a generic icon shown on a white background.
            binding.payeeDetails.apply {
                lblAccountNumber.gone()
                lblBankName.gone()
                nameInitials.gone()
                edit.gone()
                delete.gone()
                img.visible()
                bankName.textSize = 12f
                profileImage.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                img.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.menu_online_payments))
            }
            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; each
            // emission re-applies the constraints and builds a new card.
            getViewModel.data.observe(viewLifecycleOwner) {
                binding.payeeDetails.apply {
                    // Align account number and bank name with the payee name
                    (gradientView as? ConstraintLayout)?.let { layout ->
                        ConstraintSet().apply {
                            // Copies the layout's current constraints so that only the two start
                            // anchors below change.
                            clone(layout)
                            connect(
                                accountNumber.id,
                                ConstraintSet.START,
                                payeeName.id,
                                ConstraintSet.START,
                                0
                            )
                            connect(
                                bankName.id,
                                ConstraintSet.START,
                                payeeName.id,
                                ConstraintSet.START,
                                0
                            )
                            // Without this the edited set has no effect on the layout.
                            applyTo(layout)
                        }
                    }
                }
                // A null nick becomes an empty string, but a null consumerNumber or
                // paymentModeDescription throws a NullPointerException here. The rename, delete
                // and flip callbacks do nothing.
                CardEditComponent(
                    lifecycle,
                    binding.payeeDetails,
                    it.nick ?: "",
                    it.consumerNumber!!,
                    it.paymentModeDescription!!,
                    onNameChange = {
                    },
                    onDelete = {
                    },
                    gradient = R.drawable.gradient_peach_bubblegum_pay_one_bill,
                    onFlip = {

                    }
                )
            }
        }
        launchWhenStarted {
            // Uses collect rather than collectLatest, so each navigation event is handled in
            // order. Both branches pass the event's model as the navigation argument.
            getViewModel.payOneBillEvents.collect {
                when (it) {
                    is PayOneBillViewModel.PayOneBillEvents.NavigateToAmountScreen -> {
                        val direction = PayOneBillFragmentDirections
                            .actionPayOneBillFragmentToOneBillTopupAmountCommentFragment(it.model)
                        findNavController().navigate(direction)
                    }
                    is PayOneBillViewModel.PayOneBillEvents.NavigateToReviewScreen -> {
                        val direction = PayOneBillFragmentDirections
                            .actionPayOneBillFragmentToReviewGovernmentPaymentFragment(it.model)
                        findNavController().navigate(direction)
                    }
                }
            }
        }
    }

    /**
     * Also animates the continue button, which the entry animation leaves out. isNavigate is
     * passed as the animate flag, and onAnimationEnd runs when buildOut finishes.
     */
    override fun buildOutAnimation(isNavigate: Boolean, onAnimationEnd: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
                AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.payeeDetails.root, ComponentAnimation.CARD),
            ),
            animate = isNavigate,
            onFinished = onAnimationEnd
        )
    }
}
