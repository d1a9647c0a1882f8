/*
 * Receives base view model events for the verifying-device fragment and reacts only to
 * error-message events, showing each message in an OK dialog. Every other event is dropped.
 */
package app.com.brd.ui.smartaccount.accountinfo.verifyingdevice

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class SAVerifyingDeviceFragmentAddObserversCollector(
  private val fragment: SAVerifyingDeviceFragment,
) : FlowCollector<BaseViewModel.BaseEvent> {
  override suspend fun emit(value: BaseViewModel.BaseEvent) {
    if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
      val dialog = DialogBox.ok(value.msg) {}
      // The child fragment manager ties the dialog to this fragment, so the fragment must be
      // attached when emit runs.
      val fm = fragment.childFragmentManager
      dialog.show(fm)
    }
  }
}
