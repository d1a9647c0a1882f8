/*
 * Turns each event from the add-top-up view model's flow into UI work on the fragment: a dialog, a
 * change to the form, or navigation. Dialog callbacks send the user's choice back into the same
 * view model. Those callbacks read the view model's cardNo and the card holder name field when
 * they fire, not when the event arrives. The schedule path nests three steps so that they run in a
 * fixed order.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add

import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.navigateExclusivelyToDashBoard
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.temporarilyChangeNestedGraphStartDestination
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to the one-off UI events emitted by [AddWizTopUpViewModel] for [AddWizTopUpFragment].
 */
internal class AddWizTopUpEventCollector(
    private val fragment: AddWizTopUpFragment,
) : FlowCollector<AddWizTopUpViewModel.AddWizTopUpEvents> {
    override suspend fun emit(value: AddWizTopUpViewModel.AddWizTopUpEvents) {
        when (value) {
            is AddWizTopUpViewModel.AddWizTopUpEvents.ShowSuccessMessage -> {
                // Pay Now looks up prepaid services for the card number held at click time, so a
                // later change to cardNo is picked up.
                DialogBox.ok(
                    value.value,
                    title = fragment.getString(R.string.completed_successfully),
                    buttonText = fragment.getString(R.string.pay_now),
                    onClick = {
                        fragment.getViewModel.getWizPrepaidServices(
                            cardNo = fragment.getViewModel.cardNo.value,
                        )
                    },
                ).show(fragment.childFragmentManager)
            }
            is AddWizTopUpViewModel.AddWizTopUpEvents.ShowErrorMessage -> {
                // The error dialog only dismisses; nothing is retried.
                DialogBox.ok(
                    value.msg,
                    onClick = {},
                ).show(fragment.childFragmentManager)
            }
            is AddWizTopUpViewModel.AddWizTopUpEvents.ShowNick -> {
                // Switches the form into confirm mode: it shows the nickname, hides the cursor on
                // the last card number field, relabels Continue as Save and sets the confirm
                // header.
                fragment.binding.componentAddCard.cardHolderName.setText(value.nick)
                fragment.binding.componentAddCard.cardNumber4.isCursorVisible = false
                fragment.binding.componentContinue.btnContinue.text =
                    fragment.getString(R.string.save)
                fragment.showTitleSubtitle(
                    title = fragment.getString(R.string.confirm_details),
                    subtitle = fragment.getString(R.string.wiz_top_up),
                )
            }
            is AddWizTopUpViewModel.AddWizTopUpEvents.OTPGenerated -> {
                // On close, the dialog passes the entered OTP as it, and the detail is confirmed
                // using the nickname field's current text and the current card number.
                OTPDialog(
                    close = {
                        fragment.getViewModel.addConfirmBillDetail(
                            otp = it,
                            ttId = "",
                            nick = fragment.binding.componentAddCard.cardHolderName.text.toString(),
                            cardNo = fragment.getViewModel.cardNo.value,
                            billType = "",
                            accessKey = "",
                        )
                    },
                    resendAction = {
                        fragment.getViewModel.onResendOtp()
                    },
                ).show(fragment.childFragmentManager)
            }
            is AddWizTopUpViewModel.AddWizTopUpEvents.ShowSuccessMessageWithSchedule -> {
                // Pay Now takes the same path as the plain success dialog. Schedule is handed to
                // the view model instead of navigating here.
                DialogBox.okCancel(
                    title = "",
                    positiveText = fragment.getString(R.string.pay_now),
                    negativeText = fragment.getString(R.string.schedule),
                    message = value.value,
                    onPositiveClick = {
                        fragment.getViewModel.getWizPrepaidServices(
                            cardNo = fragment.getViewModel.cardNo.value,
                        )
                    },
                    onNegativeClick = {
                        fragment.getViewModel.onScheduleClicked()
                    },
                ).show(fragment.childFragmentManager)
            }
            is AddWizTopUpViewModel.AddWizTopUpEvents.NavigateToPayScreen -> {
                // The bill list from the event goes to the pay screen as its navigation argument.
                fragment.findNavController().navigate(
                    AddWizTopUpFragmentDirections.addWizTopUpFragmentToPayWizTopUpFragment(value.gnbBillList)
                )
            }
            is AddWizTopUpViewModel.AddWizTopUpEvents.NavigateToScheduleScreen -> {
                // The out animation runs first. Inside its callback, graph value.id has its start
                // destination set to the schedule payment screen. Only inside that block does the
                // dashboard navigation with value.bundle run, so the graph opens on the schedule
                // screen.
                fragment.buildOutAnimation(true) {
                    fragment.temporarilyChangeNestedGraphStartDestination(
                        graphId = value.id,
                        destinationId = R.id.paySchedulePaymentFragment,
                    ) {
                        fragment.navigateExclusivelyToDashBoard(
                            graphId = value.id,
                            bundle = value.bundle,
                        )
                    }
                }
            }
        }
    }
}
