/*
 * Turns each cheque book activation event from the view model into a dialog on the fragment's
 * child fragment manager, sending OTP entry and resend back to the view model and leaving the
 * screen after a successful activation.
 */
package app.com.brd.ui.account.chequemanagement.chequebookactivation

import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.ui.dialogs.ActivationRequestDialogFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.show

class ChequeBookActivationObserver(private val fragment: ChequeBookActivationFragment) {

    fun handle(event: ChequeBookActivationViewModel.ChequeBookActivationEvent) {
        when (event) {
            is ChequeBookActivationViewModel.ChequeBookActivationEvent.ShowErrorMessage -> {
                // The error is shown in an OK dialog whose callback is empty, so dismissing it
                // does nothing else.
                DialogBox.ok(event.msg) {}.show(fragment.childFragmentManager)

            }
            is ChequeBookActivationViewModel.ChequeBookActivationEvent.OTPGenerated -> {
                // The value handed to the close callback goes straight to activateChequeBook.
                OTPDialog(close = {
                    fragment.getViewModel.activateChequeBook(it)
                }, resendAction = {
                    fragment.getViewModel.onResendOtp()
                }).show(fragment.childFragmentManager)
            }
            is ChequeBookActivationViewModel.ChequeBookActivationEvent.ShowActivationSuccessfulDialog -> {
                ActivationRequestDialogFragment.display {
                    fragment.buildOutAnimation{
                        // With inclusive false, chequeManagementFragment stays on the back stack
                        // and becomes the visible screen once the out animation finishes.
                        fragment.findNavController().popBackStack(R.id.chequeManagementFragment,false)
                    }
                }.show(fragment.childFragmentManager)
            }
        }
    }
}
