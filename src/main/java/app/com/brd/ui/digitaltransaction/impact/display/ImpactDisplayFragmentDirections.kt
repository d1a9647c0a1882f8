/*
 * Navigation actions from the impact display screen: one to My Impact carrying the digital
 * transaction count, and one to Go Green carrying no arguments.
 */
package app.com.brd.ui.digitaltransaction.impact.display

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class ImpactDisplayFragmentDirections private constructor() {

    private data class ActionImpactDisplayFragmentToMyImpactFragment(
        val digitalTransactionCount: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_impactDisplayFragment_to_myImpactFragment

        /**
         * The key must match the one MyImpactFragmentArgs reads, which throws
         * IllegalArgumentException when the key is missing.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putInt("digitalTransactionCount", digitalTransactionCount) }
    }

    companion object {
        fun actionImpactDisplayFragmentToMyImpactFragment(digitalTransactionCount: Int): NavDirections =
            ActionImpactDisplayFragmentToMyImpactFragment(digitalTransactionCount)

        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument bundle.
         */
        fun actionImpactDisplayFragmentToGoGreenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_impactDisplayFragment_to_goGreenFragment)
    }
}
