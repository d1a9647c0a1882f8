/*
 * Builds argument-free NavDirections for the one navigation action from the display fragment to
 * the enter-details fragment; the private constructor leaves only the companion function usable.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.display

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class RepatriateFundsDisplayFragmentDirections private constructor() {
  companion object {
    fun actionRepatriateFundsDisplayFragmentToRepatriateAccountEnterDetailsFragment():
      NavDirections = ActionOnlyNavDirections(R.id.action_repatriateFundsDisplayFragment_to_repatriateAccountEnterDetailsFragment)
  }
}
