/*
 * Turns mailing-address view-model events into navigation. An OnNext event builds the
 * biometric-scan directions and hands the navigate call as a callback to the fragment's
 * buildOutAnimation.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.mailingaddress

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

internal class SAMailingAddressFragmentObserver(
    val fragment: SAMailingAddressFragment,
) {

    suspend fun onNewEvent(events: SAMailingAddressViewModel.Events) {
        when (events) {
            is SAMailingAddressViewModel.Events.OnNext -> {
                val navDirections = SAMailingAddressFragmentDirections.actionSaMailingAddressFragmentToSaBiometricScanFragment()
                // Navigation is deferred into the callback, so it happens only when
                // buildOutAnimation invokes it, not right away.
                fragment.buildOutAnimation(true) { navigateToBiometricScan(navDirections) }
            }
        }
    }

    private fun navigateToBiometricScan(navDirections: NavDirections) {
        fragment.findNavController().navigate(navDirections)
    }
}
