/*
 * Adapts NavController destination-change callbacks into calls to
 * MainActivity.handleDestinationChanged, passing the activity held since construction along with
 * the controller, destination and arguments unchanged.
 */
package app.com.brd.ui.activities

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class MainActivityDestinationListener(private val activity: MainActivity) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        MainActivity.handleDestinationChanged(activity, controller, destination, arguments)
    }
}
