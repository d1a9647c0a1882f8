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
                DialogBox.ok(
                    msgStr = value.value,
                    title = fragment.getString(R.string.completed_successfully),
                    positiveBtnText = fragment.getString(R.string.pay_now),
                    positiveBtnCallBack = {
                        fragment.getViewModel.getWizPrepaidServices(
                            consumerNumber = fragment.getViewModel.cardNo.value,
                        )
                    },
                    secondaryBtnCallback = {
                        fragment.navigate(R.id.payment_wiz_top_up_graph)
                    },
                ).show(fragment.childFragmentManager)
            }
            is AddWizTopUpViewModel.AddWizTopUpEvents.ShowErrorMessage -> {
                DialogBox.ok(
                    msgStr = value.msg,
                    positiveBtnCallBack = {},
                ).show(fragment.childFragmentManager)
            }
            is AddWizTopUpViewModel.AddWizTopUpEvents.ShowNick -> {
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
                OTPDialog(
                    onInput = {
                        fragment.getViewModel.addConfirmBillDetail(
                            otp = it,
                            consumerNo = "",
                            nickName = fragment.binding.componentAddCard.cardHolderName.text.toString(),
                            accountNo = fragment.getViewModel.cardNo.value,
                            zakatFlag = "",
                            methodCode = "",
                        )
                    },
                    onResend = {
                        fragment.getViewModel.onResendOtp()
                    },
                ).show(fragment.childFragmentManager)
            }
            is AddWizTopUpViewModel.AddWizTopUpEvents.ShowSuccessMessageWithSchedule -> {
                DialogBox.okCancel(
                    "",
                    positiveBtnText = fragment.getString(R.string.pay_now),
                    rightBtnText = fragment.getString(R.string.schedule),
                    msgStr = value.value,
                    positiveBtnCallBack = {
                        fragment.getViewModel.getWizPrepaidServices(
                            consumerNumber = fragment.getViewModel.cardNo.value,
                        )
                    },
                    secondaryBtnCallback = {
                        fragment.getViewModel.onScheduleClicked()
                    },
                    cancelBtnCallback = {
                        fragment.navigate(R.id.payment_wiz_top_up_graph)
                    },
                ).show(fragment.childFragmentManager)
            }
            is AddWizTopUpViewModel.AddWizTopUpEvents.NavigateToPayScreen -> {
                fragment.findNavController().navigate(
                    AddWizTopUpFragmentDirections.addWizTopUpFragmentToPayWizTopUpFragment(value.gnbBillList)
                )
            }
            is AddWizTopUpViewModel.AddWizTopUpEvents.NavigateToScheduleScreen -> {
                fragment.buildOutAnimation(true) {
                    fragment.temporarilyChangeNestedGraphStartDestination(
                        graphId = value.id,
                        startDestination = R.id.paySchedulePaymentFragment,
                    ) {
                        fragment.navigateExclusivelyToDashBoard(
                            directions = value.id,
                            args = value.bundle,
                        )
                    }
                }
            }
        }
    }
}
