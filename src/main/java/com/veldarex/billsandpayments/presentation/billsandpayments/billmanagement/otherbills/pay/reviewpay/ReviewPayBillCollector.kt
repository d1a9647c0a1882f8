/*
 * Turns review-pay-bill view model events into UI actions on the fragment it was built with. It
 * shows an error dialog or an OTP dialog, whose entered value goes back into viewModel.pay. It
 * also shows success dialogs that, on close, animate out and return to the dashboard, or moves to
 * the schedule payment screen. As a FlowCollector, it handles each emitted event in emit, and
 * events it does not match are ignored. Every action goes through the fragment's view models,
 * child fragment manager and navigation.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.reviewpay

import androidx.navigation.fragment.findNavController

import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.SuccessPaymentDialogFragment
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.utils.extensions.initReviewManagerGoogle
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.temporarilyChangeNestedGraphStartDestination
import com.veldarex.shared.utils.Utils

import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the fragment for its whole life, so it should only collect while that fragment is active.
 */
internal class ReviewPayBillCollector<T>(
    private val reviewPayBillFragment: ReviewPayBillFragment
) : FlowCollector<ReviewPayBillViewModel.ReviewPayBillEvent> {

    override suspend fun emit(event: ReviewPayBillViewModel.ReviewPayBillEvent) {
        // Any event type not listed here falls to the else branch and has no effect.
        when (event) {
            is ReviewPayBillViewModel.ReviewPayBillEvent.ShowErrorMessage -> {
                // The OK callback is empty, so dismissing the error triggers nothing further here.
                DialogBox.ok(msg = event.msg) {}.show(reviewPayBillFragment.childFragmentManager)
            }

            is ReviewPayBillViewModel.ReviewPayBillEvent.ShowOTPDialog -> {
                // The payment is started only from the dialog's close callback, which passes its
                // value to pay; resend asks the view model to send a new OTP without closing.
                val otpDialog = OTPDialog(
                    close = {
                        reviewPayBillFragment.viewModel.pay(it)
                    },
                    resendAction = {
                        reviewPayBillFragment.viewModel.onResendOtp()
                    },
                )
                // Shown on the child fragment manager, so the dialog belongs to this fragment
                // rather than the activity.
                otpDialog.show(reviewPayBillFragment.childFragmentManager)
            }

            is ReviewPayBillViewModel.ReviewPayBillEvent.ShowTransactionSuccessMessage -> {
                // Update Balance
                reviewPayBillFragment.mainActivitySharedViewModel.setUpdateBalance(true)

                // This variant shows only currency and amount, with no parties or share button.
                SuccessPaymentDialogFragment.display(
                    model = SuccessPaymentDialogFragment.Model(
                        currency = event.currency,
                        amount = event.amount
                    ),
                    onClose = {
                        reviewPayBillFragment.buildOutAnimation {
                            reviewPayBillFragment.navigate(R.id.dashboardFragmentContainer)
                            // The check comes after navigation, so the review prompt is requested
                            // only while the fragment is still attached.
                            if (reviewPayBillFragment.isAdded) {
                                reviewPayBillFragment.initReviewManagerGoogle()
                            }
                        }
                    }
                ).show(reviewPayBillFragment.childFragmentManager)
            }

            is ReviewPayBillViewModel.ReviewPayBillEvent.ShowTransactionSuccessMessageForCreditCard -> {
                // Assumes the bill and its nested bill are already loaded; if either is null, the
                // !! throws before any dialog appears.
                val isCredit = reviewPayBillFragment.viewModel.bill.value?.bill?.isComingFromListOfAccounts!!
                // For example, a payment started from the accounts list shows today's date as
                // details, while any other payment shows the status hint text.
                SuccessPaymentDialogFragment.display(
                    model = SuccessPaymentDialogFragment.Model(
                        currency = event.currency,
                        paidFromName = event.model.paidFromName,
                        paidFromAccountNumber = event.model.paidFromAccountNumber,
                        paidToName = event.model.paidToName,
                        paidToAccountNumber = event.model.paidToAccountNumber,
                        amount = event.amount,
                        // Payments not started from the accounts list only get a status hint instead of a date
                        details = if (isCredit) currentDate() else reviewPayBillFragment.getString(R.string.please_check_your_payment_s_status_in_payments_history),
                        message = reviewPayBillFragment.getString(R.string.payment_successful),
                        showAmountPaidTitle = true,
                        showShareBtn = true,
                    ),
                    onShare = {
                        Utils.getPaymentSuccessScreenShotView(
                            detail = event.model,
                            fragment = reviewPayBillFragment
                        ).let { view -> reviewPayBillFragment.saveShareScreenShot(view = view) }
                    },
                    onClose = {
                        reviewPayBillFragment.buildOutAnimation {
                            reviewPayBillFragment.navigate(R.id.dashboardFragmentContainer)
                            if (reviewPayBillFragment.isAdded) {
                                // The review prompt runs only if navigating to the dashboard left
                                // the fragment attached.
                                reviewPayBillFragment.initReviewManagerGoogle()
                            }
                        }
                    }
                ).show(reviewPayBillFragment.childFragmentManager)
            }

            is ReviewPayBillViewModel.ReviewPayBillEvent.NavigateToSchedulePaymentScreen -> {
                // The navigation runs inside the callback, so it happens while the schedule
                // payment destination is passed as the start of graph event.id.
                reviewPayBillFragment.temporarilyChangeNestedGraphStartDestination(
                    graphId = event.id,
                    destinationId = R.id.paySchedulePaymentFragment
                ) {
                    // Navigates to the graph id itself with the event's bundle as arguments.
                    reviewPayBillFragment.findNavController().navigate(event.id, event.bundle)
                }
            }

            else -> Unit
        }
    }
}
