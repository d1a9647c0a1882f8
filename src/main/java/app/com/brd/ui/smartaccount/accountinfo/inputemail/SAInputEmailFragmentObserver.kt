/*
 * Routes base view-model events to the fragment: it opens the OTP screen or shows an error dialog,
 * and ignores every other event.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputemail

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

class SAInputEmailFragmentObserver(private val fragment: SAInputEmailFragment) {

    suspend fun handle(event: BaseViewModel.BaseEvent) {
        when (event) {
            BaseViewModel.BaseEvent.OTPGenerated ->
                fragment.openOtpFragment()

            is BaseViewModel.BaseEvent.ShowErrorMessage ->
                (DialogBox.ok(event.msg) { } as BottomSheetDialogFragment).show(fragment.childFragmentManager)

            else -> {}
        }
    }
}
