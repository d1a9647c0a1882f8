/*
 * A no-argument callback that hands its fixed directions to the fragment's onNavigateAction each
 * time it is invoked.
 */
package app.com.brd.ui.account.wealthmanagement.display

import androidx.navigation.NavDirections

class NavigateAction(private val fragment: WealthManagementDisplayFragment, private val directions: NavDirections) : ()-> Unit {
  override fun invoke() {
    fragment.onNavigateAction(directions)
  }

}
