/*
 * Turns each event from the input-email view model into a UI action on the owning fragment. A
 * navigation event opens the banking reference screen. A failed OTP shows a bottom-sheet dialog,
 * and its button asks the view model to resend the code.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputemail

import app.com.brd.R
import app.com.brd.ui.smartaccount.accountinfo.inputemail.SAInputEmailViewModel.Events
import app.com.brd.ui.smartaccount.accountinfo.inputemail.SAInputEmailViewModel.Events.NavigateToBankingReferenceScreen
import app.com.brd.ui.smartaccount.accountinfo.inputemail.SAInputEmailViewModel.Events.OtpFailed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import kotlinx.coroutines.flow.FlowCollector

class EventCollector(private val fragment: SAInputEmailFragment) : FlowCollector<Events> {
    override suspend fun emit(value: Events) {
        when (value) {
            NavigateToBankingReferenceScreen -> fragment.openBankingReferenceFragment()

            is OtpFailed -> {
                // The dialog shows the event's failure message under a fixed title and button
                // text; pressing the button calls resendOtp, and the trailing lambda is empty.
                val bottomSheet: BottomSheetDialogFragment = DialogBox.ok(
                    msg = value.msg,
                    title = fragment.getString(R.string.verification_unsuccessful),
                    buttonText = fragment.getString(R.string.try_again),
                    onClick = {
                        fragment.viewModel.resendOtp()
                    }
                ) {}

                // Showing the sheet on the child fragment manager ties it to this fragment rather
                // than to the activity.
                bottomSheet.show(fragment.childFragmentManager)
            }
        }
    }

}
