package app.com.brd.ui.digitaltransaction.impact.myimpact

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

/**
 * A generated helper object that holds the navigation actions leaving MyImpactFragment.
 */
public class MyImpactFragmentDirections private constructor() {
    public companion object {
        /**
         * Builds an action with no arguments, so the donation screen gets nothing passed from
         * here.
         */
        public fun actionMyImpactFragmentToMakeDonationFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_myImpactFragment_to_makeDonationFragment)
    }
}
