/*
 * Supplies the navigation actions the profile screen uses: three argument-less actions built from
 * generated action IDs, and a global date-picker action passed on to
 * ManagementProfileNavigationDirections along with the chosen DateOption.
 */
package app.com.brd.ui.sidemenu.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import app.com.brd.R
import com.veldarex.shared.components.datepicker.DateOption

/**
 * The constructor is private and every entry point is in the companion object, so callers never
 * create an instance.
 */
class ProfileFragmentDirections private constructor() {
    companion object {
        fun actionProfileFragmentToPersonalDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_personalDetailsFragment)


        fun actionProfileFragmentToBankAccDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_bankAccDetailsFragment)

        fun actionProfileFragmentToAccountOpeningFormFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_accountOpeningFormFragment)


        /**
         * Uses the graph-wide action rather than a profile-specific one, so the destination and
         * the argument handling are the ones ManagementProfileNavigationDirections defines.
         */
        fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections =
            ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
    }
}
