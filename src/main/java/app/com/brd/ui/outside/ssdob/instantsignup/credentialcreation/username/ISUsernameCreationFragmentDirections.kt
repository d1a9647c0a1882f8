/*
 * Gives the navigation action that leads from the username creation screen to the password
 * creation screen, carrying no arguments; the class itself cannot be instantiated.
 */
package app.com.brd.ui.outside.ssdob.instantsignup.credentialcreation.username

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class ISUsernameCreationFragmentDirections private constructor() {
    companion object {
        fun actionISUsernameCreationFragmentToISPasswordCreationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_ISUsernameCreationFragment_to_ISPasswordCreationFragment)
    }
}
