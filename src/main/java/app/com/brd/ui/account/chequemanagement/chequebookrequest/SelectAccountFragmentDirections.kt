/*
 * Holds this screen's navigation directions: the private constructor blocks instances, and the
 * factory returns an argument-less action to the select-leaves destination.
 */
package app.com.brd.ui.account.chequemanagement.chequebookrequest

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class SelectAccountFragmentDirections private constructor() {
  public companion object {
    public fun actionSelectAccountFragment2ToSelectLeavesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectAccountFragment2_to_selectLeavesFragment)
  }
}
