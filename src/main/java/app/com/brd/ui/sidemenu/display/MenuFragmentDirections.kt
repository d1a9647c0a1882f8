/*
 * Builds argument-free NavDirections for the side menu's profile, settings and feedback actions;
 * each call returns a new ActionOnlyNavDirections that holds just the action id.
 */
package app.com.brd.ui.sidemenu.display

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class MenuFragmentDirections private constructor() {
    companion object {
        fun actionMenuFragmentToProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_profileFragment)

        fun actionMenuFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_settingsFragment)

        fun actionMenuFragmentToFeedbackFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_feedbackFragment)
    }
}
