/*
 * Supplies the single navigation action the congratulation fragment uses to open the learn-more
 * screen.
 */
package com.veldarex.forgotpassword.presentation.congratulationScreen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldarex.forgotpassword.R

class RCCongratulationFragmentDirections private constructor() {
    companion object {
        /**
         * The action carries no arguments, only its id.
         */
        fun actionRecoverCredentialsCongratulationFragmentToRcLearnMoreFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_recoverCredentialsCongratulationFragment_to_rcLearnMoreFragment)
    }
}
