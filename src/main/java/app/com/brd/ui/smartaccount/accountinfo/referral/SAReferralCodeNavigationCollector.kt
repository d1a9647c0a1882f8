/*
 * Handles the referral view model's navigation events; on OnSuccess it passes a block that
 * navigates up to the fragment's buildOutAnimation. OnSuccess is the only event handled here.
 */
package app.com.brd.ui.smartaccount.accountinfo.referral

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector

internal class SAReferralCodeNavigationCollector(
  private val fragment: SAReferralCodeFragment
) : FlowCollector<SAReferralCodeViewModel.Events> {

  override suspend fun emit(value: SAReferralCodeViewModel.Events) {
    when (value) {
      is SAReferralCodeViewModel.Events.OnSuccess -> {
        fragment.buildOutAnimation {
          fragment.findNavController().navigateUp()
        }
      }
    }
  }
}
