/*
 * Provides argument-free navigation actions from the Roshan services display screen to the NPC
 * account graph, the repatriate funds display and the other Roshan services screen.
 */
package app.com.brd.ui.payment.roshanservices.display

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class RoshanServicesDisplayFragmentDirections private constructor() {
  companion object {
    /**
     * Each call builds a new ActionOnlyNavDirections holding only the action id, so no arguments
     * reach the destination.
     */
    fun actionRoshanServicesDisplayFragmentToAccountNpcGraph(): NavDirections = ActionOnlyNavDirections(R.id.action_roshanServicesDisplayFragment_to_account_npc_graph)

    fun actionRoshanServicesDisplayFragmentToRepatriateFundsDisplayFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_roshanServicesDisplayFragment_to_repatriateFundsDisplayFragment)

    fun actionRoshanServicesDisplayFragmentToOtherRoshanServicesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_roshanServicesDisplayFragment_to_otherRoshanServicesFragment)
  }
}
