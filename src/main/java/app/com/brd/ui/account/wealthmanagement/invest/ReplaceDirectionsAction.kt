/*
 * Holds one NavDirections from construction, and each call passes those same directions to the
 * fragment's replaceWithDirections.
 */
package app.com.brd.ui.account.wealthmanagement.invest

import androidx.navigation.NavDirections

class ReplaceDirectionsAction(private val fragment: InvestFragment, private val directions: NavDirections) : () -> Unit {
    override fun invoke() { fragment.replaceWithDirections(directions) }
}
