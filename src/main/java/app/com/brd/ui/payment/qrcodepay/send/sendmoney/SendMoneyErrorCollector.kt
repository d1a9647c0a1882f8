/*
 * Handles only error-message events from the view model and ignores every other event type. For an
 * error it pauses the fragment's camera preview and shows the message in an OK dialog, which it
 * keeps in the fragment's errorDialog field. Both dialog callbacks read the fragment's shared
 * preview state.
 */
package app.com.brd.ui.payment.qrcodepay.send.sendmoney

import android.view.View
import app.com.brd.R
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows error events in a dialog while the camera preview is paused, and binds the
 * preview again when the dialog is confirmed or dismissed.
 */
internal class SendMoneyErrorCollector(private val fragment: SendMoneyQRFragment) :
    FlowCollector<BaseViewModel.BaseEvent> {

    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The preview is unbound before the dialog appears, so scanning stays paused while the
            // dialog is open.
            fragment.unbindPreview()
            val buttonText = fragment.getString(R.string.done)
            fragment.errorDialog = DialogBox.ok(
                value.msg,
                "",
                buttonText = buttonText,
                onClick = { _: View ->
                    if (!fragment.isPreviewBound) {
                        // The isPreviewBound check skips rebinding when the preview is already
                        // bound.
                        fragment.bindPreview(fragment.cameraProvider)
                    }
                },
                onDismiss = {
                    if (!fragment.isPreviewBound) {
                        fragment.bindPreview(fragment.cameraProvider)
                    }
                }
            )
            // The dialog is shown through the child fragment manager, so it is tied to this
            // fragment.
            fragment.errorDialog?.show(fragment.childFragmentManager)
        }
    }
}
