/*
 * Holds one NavDirections from construction, so each later no-argument call opens those same
 * directions through the fragment.
 */
package app.com.brd.ui.account.wealthmanagement.invest

import androidx.navigation.NavDirections

class OpenDirectionsAction(private val fragment: InvestFragment, private val directions: NavDirections) : () -> Unit {
    override fun invoke() { fragment.openDirections(directions) }
}
