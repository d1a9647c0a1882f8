/*
 * Gives the two argument-free exits of the certificate review: on to the dashboard, or back to the
 * certificate display.
 */
package app.com.brd.ui.account.npc.review

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class NpcReviewFragmentDirections private constructor() {

    companion object {

        fun actionNpcReviewFragmentToNavigationDashboard(): NavDirections =
            ActionOnlyNavDirections(R.id.action_npcReviewFragment_to_navigation_dashboard)

        fun actionNpcReviewFragmentToNpcDisplayFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_npcReviewFragment_to_npcDisplayFragment)
    }
}
