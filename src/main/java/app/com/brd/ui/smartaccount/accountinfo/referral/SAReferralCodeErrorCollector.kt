/*
 * Handles base view-model events for the referral code screen, showing only error-message events
 * as an OK dialog on the fragment's child fragment manager and ignoring every other event.
 */
package app.com.brd.ui.smartaccount.accountinfo.referral

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class SAReferralCodeErrorCollector(
  private val fragment: SAReferralCodeFragment
) : FlowCollector<BaseViewModel.BaseEvent> {

  override suspend fun emit(value: BaseViewModel.BaseEvent) {
    when (value) {
      is BaseViewModel.BaseEvent.ShowErrorMessage -> DialogBox.ok(value.msg) {}.show(fragment.childFragmentManager)
      else -> {}
    }
  }
}
