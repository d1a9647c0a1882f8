/*
 * Exposes the navigation actions reachable from the branch transaction screen. Its one action
 * delegates to `ManagementProfileNavigationDirections`, so the global date picker route is defined
 * in one place.
 */
package app.com.brd.ui.sidemenu.settings.branchtransaction

import androidx.navigation.NavDirections

import app.com.brd.ManagementProfileNavigationDirections

import com.veldarex.shared.components.datepicker.DateOption

class BranchTransactionFragmentDirections private constructor() {
    companion object {
        /**
         * Returns the directions of the global date picker action.
         */
        fun actionGlobalDatePickerFragment(datePickerModel: DateOption): NavDirections {
            return ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(datePickerModel)
        }

    }
}
