/*
 * Provides navigation directions from this fragment; the one action leads to the congratulations
 * fragment with no arguments, ActionOnlyNavDirections holding only the action id.
 */
package com.veldarex.signup.presentation.signupecbmv

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldarex.signup.R

class SignUpECBMVFragmentDirections private constructor() {
    public companion object {
        public fun actionSignUpECBMVFragmentToSignUpECCongratulationsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_signUpECBMVFragment_to_signUpECCongratulationsFragment)
    }
}
