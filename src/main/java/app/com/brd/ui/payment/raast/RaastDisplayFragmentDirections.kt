/*
 * Provides navigation directions for the Raast display screen; its one factory returns an
 * argument-free action into the payee management graph.
 */
package app.com.brd.ui.payment.raast

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class RaastDisplayFragmentDirections private constructor() {
  companion object {
    fun actionDisplayRaastFragmentToPaymentPayeeManagementGraph(): NavDirections = ActionOnlyNavDirections(R.id.action_displayRaastFragment_to_payment_payee_management_graph)
  }
}
