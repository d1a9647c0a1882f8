/*
 * Provides the navigation action from the NPC detail screen to the NPC display screen.
 */
package app.com.brd.ui.account.npc.detail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class NpcDetailFragmentDirections private constructor() {

    companion object {

        fun actionNpcDetailFragmentToNpcDisplayFragment(): NavDirections {
            // Only the action id is carried, so the destination receives no arguments.
            return ActionOnlyNavDirections(R.id.action_npcDetailFragment_to_npcDisplayFragment)
        }
    }
}
