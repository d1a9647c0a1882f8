/*
 * Supplies the NavDirections for the single action from the CNIC verification screen to account
 * selection, used by the event collector's navigation branch.
 */
package com.veldarex.moreoptions.presentation.bmv.cnic

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldarex.moreoptions.R

class VerifyCNICFragmentDirections private constructor() {
  companion object {
    fun actionVerifyCNICFragmentToBMVAccountSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_verifyCNICFragment_to_BMVAccountSelectionFragment)
  }
}
