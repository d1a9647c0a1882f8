/*
 * Resolves the device location during the password-setup step of sign-up. Loader calls switch to
 * the main dispatcher, and the location lookup is bounded by a timeout. A located device has its
 * coordinates and area written into shared APIHelper state. A failed lookup instead lets the user
 * mark themselves as abroad, which sets a view-model flag and opens the OTP screen.
 */
package com.veldarex.signup.presentation.setuppassword

import com.veldarex.bmvbase.extension.stringResource
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import com.veldarex.signup.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class SignUpECSetUpPasswordFragment : BaseFragmentVBDIBP<SignUpECSetUpPasswordViewModel>() {

    /**
     * Shows the loader and waits up to five seconds for a location. A found location is stored
     * in [APIHelper] and returned; otherwise a dialog offering outside or inside Pakistan choices
     * is shown and null is returned.
     */
    private suspend fun getLocationBPRD(): LocationData? {

        // Loader calls touch views, so they run on Main whatever dispatcher the caller uses.
        withContext(Dispatchers.Main) {
            showLoader()
        }
        // A lookup taking over 5000 ms is cancelled and replaced by a default LocationData, so
        // timeouts reach the same hasLocation check as failed lookups.
        val data = withTimeoutOrNull(5000) {
            val locationHelper = LocationHelper()
            locationHelper.locationInformationWithOutPrompt(ctx)
        } ?: LocationData()

        if (!data.hasLocation) {
            withContext(Dispatchers.Main) {
                dismissLoader()
            }

            // The fragment may have been detached during the suspension, so the dialog is skipped
            // then and null is still returned.
            if (isAdded) {
                DialogBox.okCancel(
                    title = stringResource(R.string.location_error),
                    okStringId = getString(R.string.i_m_outside_pakistan),
                    cancelStringId = getString(R.string.i_m_in_pakistan),
                    message = stringResource(R.string.we_are_unable_to_verify_your_location_if_this_issue_persists_verify_yourself_at_any_ubl_branch_if_you_are_in_pakistan_or_call_the_contact_center_if_you_are_abroad),
                    okClick = {
                        viewModel.isInternationalUser = true
                        navigation.navigate(
                            SignUpECSetUpPasswordFragmentDirections.actionSignUpECSetUpPasswordFragmentToSignUpECOtpFragment(
                                false
                            )
                        )
                    },
                    cancelClick = {},
                ) {
                }.show(childFragmentManager)
            }
            // Returns at once; the user's choice acts later through the dialog callbacks, not
            // through this result.
            return null
        } else {
            withContext(Dispatchers.Main) {
                dismissLoader()
            }

            // Coordinates are stored as strings, so 31.5 becomes "31.5".
            APIHelper.setLatitude(data.latLng.latitude.toString())
            APIHelper.setLongitude(data.latLng.longitude.toString())
            APIHelper.setArea(data.area)
        }
        return data
    }
}
