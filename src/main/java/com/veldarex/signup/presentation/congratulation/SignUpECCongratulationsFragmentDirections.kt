/*
 * Supplies the argument-free navigation action from the congratulations screen to Learn More. The
 * private constructor leaves only the companion factory usable.
 */
package com.veldarex.signup.presentation.congratulation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldarex.signup.R

class SignUpECCongratulationsFragmentDirections private constructor() {
    companion object {
        fun actionSignUpECCongratulationsFragmentToSignUpECLearnMore(): NavDirections = ActionOnlyNavDirections(R.id.action_signUpECCongratulationsFragment_to_signUpECLearnMore)
    }
}
