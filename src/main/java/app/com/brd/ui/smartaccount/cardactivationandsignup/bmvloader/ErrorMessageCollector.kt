/*
 * Turns view-model events from the verifying fragment into user-facing errors. Error-message
 * events open an OK dialog, and either way of closing that dialog calls the owner's dismiss. All
 * other events pass through with no effect.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.bmvloader

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class is used to show error message to user.
 * It is used in [SABmvVerifyingFragment] class.
 */
internal class ErrorMessageCollector(private val owner: SABmvVerifyingFragment) : FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(event: BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The dialog goes on the owner's child fragment manager, so it is attached to the
            // owning fragment rather than the activity.
            DialogBox.ok(
                msg = event.msg,
                onClick = {
                    owner.dismiss()
                },
                onDismiss = {
                    owner.dismiss()
                },
            ).show(owner.childFragmentManager)
        }
    }
}
