/*
 * Builds the navigation action from the reset password screen to the congratulation screen.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldarex.forgotpassword.R

class ResetPasswordFragmentDirections private constructor() {
    companion object {
        /**
         * The action takes no arguments, so the navigation call gets only the action id from R.
         */
        fun actionResetPasswordCrdFragmentToRecoverCredentialsCongratulationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_resetPasswordCrdFragment_to_recoverCredentialsCongratulationFragment)
    }
}
