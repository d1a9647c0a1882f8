/*
 * Shows the review step of a top-up payment and sends the user's confirmation on to the view
 * model. The payer line comes from TempAccount. The payee details and amount come from the
 * payWizTopUpModel LiveData. The canSchedule flow decides whether a Schedule button appears. An
 * event flow opens the success, OTP and error dialogs and moves to the schedule screen. The
 * binding is set in onViewCreated and cleared in onDestroyView, and each exit plays the build-out
 * animation before navigating.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.reviewpay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.reviewpay.ReviewWizTopUpPaymentViewModel.ReviewWizTopUpPaymentEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.databinding.FragmentReviewPaymentBinding
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.initReviewManager
import com.veldarex.shared.extensions.justName
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.temporarilyChangeNestedGraphStartDestination
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.goneViews

class ReviewWizTopUpPaymentFragment :
    BaseFragmentWithVm<ReviewWizTopUpPaymentViewModel>(
        R.layout.fragment_review_payment,
        ReviewWizTopUpPaymentViewModel::class.java,
    ) {
    /**
     * Holds the view binding only while the view exists, so the binding getter throws if it is
     * read before onViewCreated binds it or after onDestroyView clears it.
     */
    private var _binding: FragmentReviewPaymentBinding? = null
    val binding: FragmentReviewPaymentBinding
        get() = _binding!!

    /**
     * Scoped to the host activity, so the bottom-nav selection set here is the same instance the
     * activity and other fragments use.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideBottomNav()
        hideGenericButton()
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.review_payment))
        // Must run before the block below and before buildIn, because both read binding.
        _binding = FragmentReviewPaymentBinding.bind(view)

        with(binding) {
            // This screen hides the info label, the charges text and the background of the
            // continue component, leaving only the total and the button.
            goneViews(
                componentContinue.viewBg, componentContinue.lblInfo, componentContinue.tvCharges,
            )
            reviewPaymentLayout.secondText.text = (getString(R.string.bank))

            reviewPaymentLayout.type.setImageResource(R.drawable.ic_icon_menu_wiz_top_up)

            val defaultAcc = TempAccount

            // The holder name is title-cased and then passed through justName; a null name gives
            // null text instead of throwing.
            reviewPaymentLayout.payFromName.text =
                defaultAcc.accountHolderName?.toTitleCase()?.justName()
            reviewPaymentLayout.accountNumber.text = defaultAcc.accountNumberDefault

            // The view model decides what follows this tap, and its reply comes back through the
            // event flow collected in addObservers.
            componentContinue.btnContinue.setSingleClickListener {
                getViewModel.onProceedToPayClicked()
            }
        }

        // Animates the heading, generic button, review card and bottom button into view as the
        // screen opens.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
            AnimModel(
                binding.componentContinue.root,
                ComponentAnimation.BOTTOM_BUTTON,
            ),
        )
        addObservers()

        // A back press plays the build-out animation first and navigates back only once it ends.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun addObservers() {
        with(getViewModel) {
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed; each
            // emission rewrites every payee field and the total.
            payWizTopUpModel.observe(viewLifecycleOwner) { model ->
                val gnbDetail = model.gnbBillList
                with(binding) {
                    reviewPaymentLayout.apply {
                        payToName.text = gnbDetail.nick.toTitleCase()
                        consumerNumberText.text =
                            getString(R.string.card_number)
                        consumerNumberValue.text = gnbDetail.consumerNumber
                        secondTextValue.text = gnbDetail.companyName.toTitleCase()
                        // The date shown is the device's current date at the moment of emission,
                        // not a value from the model.
                        transactionDate.text = currentDate()
                    }

                    componentContinue.apply {
                        totalAmount.text = model.amountComment.amount.formatAmount()
                        // The currency label comes from DefaultAccount.baseCCYPayee rather than
                        // from the emitted model.
                        ccy.text = DefaultAccount.baseCCYPayee.inCurrencyFormat()
                    }
                }
            }

            launchWhenStarted {
                // A true value adds a Schedule generic button that calls onScheduleClicked; the
                // build-in animation for the generic button runs on every emission, whether true
                // or false.
                canSchedule.collect { shouldOpenScheduleScreen ->
                    if (shouldOpenScheduleScreen) {
                        showGenericButton(
                            getString(R.string.schedule),
                            R.drawable.ic_icon_schedule,
                        ) {
                            onScheduleClicked()
                        }
                    }
                    buildIn(
                        AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
                    )
                }
            }

            launchWhenStarted {
                reviewWizTopUpPaymentEvents.collect { event ->
                    when (event) {
                        is ReviewWizTopUpPaymentEvents.ShowTransactionSuccessMessage -> {
                            // The success dialog's callback plays the build-out animation, then
                            // navigates to the dashboard container; the isAdded check stops
                            // requireActivity from throwing if the fragment has already been
                            // detached.
                            PaymentSuccessDialogFragment.display(event.model) {
                                buildOutAnimation {
                                    navigate(R.id.dashboardFragmentContainer)
                                    if (isAdded) {
                                        requireActivity().initReviewManager()
                                    }
                                }
                            }.show(childFragmentManager)
                        }
                        is ReviewWizTopUpPaymentEvents.NavigateToSchedulePaymentScreen -> {
                            // The navigation runs while the nested graph's start destination is
                            // set for now to paySchedulePaymentFragment, so event.id opens at the
                            // schedule screen with event.bundle as its arguments.
                            temporarilyChangeNestedGraphStartDestination(
                                event.id,
                                R.id.paySchedulePaymentFragment,
                            ) {
                                findNavController()
                                    .navigate(event.id, event.bundle)
                            }
                        }
                        is ReviewWizTopUpPaymentEvents.ShowErrorMessage -> {
                            // The OK action is an empty lambda, so the error dialog changes no
                            // state here.
                            DialogBox.ok(event.msg) {}.show(childFragmentManager)
                        }

                        is ReviewWizTopUpPaymentEvents.ShowOTPDialog -> {
                            // The value from the OTP dialog's close callback goes to
                            // payAllBillConfirmSubmit, and the resend action asks the view model
                            // for a new OTP.
                            OTPDialog(
                                close = {
                                    getViewModel.payAllBillConfirmSubmit(it)
                                },
                                resendAction = {
                                    getViewModel.onResendOtp()
                                },
                            ).show(
                                childFragmentManager,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Invokes Build-out Animation
     */
    override fun buildOutAnimation(animate: Boolean, andThen: () -> Unit) {
        // Lists the views to animate out; the continue component leaves with the CARD animation,
        // although it comes in with BOTTOM_BUTTON.
        val list = arrayListOf(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
        )
        // Reads the current value of canSchedule at the moment the animation starts.
        if (getViewModel.canSchedule.value) {
            list.add(AnimModel(genericButton, ComponentAnimation.GEN_BUTTON))
        }
        // andThen is passed to buildOut together with the list, so callers put their navigation
        // there.
        buildOut(list, animate, andThen)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so no view reference is kept once the view is gone; binding access
        // after this point throws.
        _binding = null
    }
}
