package com.veldarex.signup.presentation.setuppassword

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldarex.bmvbase.data.models.BMVModel
import com.veldarex.signup.R
import com.veldarex.signup.presentation.signupecbmv.SignUpECBMVFragmentArgs

/**
 * The password step leads to the biometric step, to the congratulations screen, or (outside Pakistan) to the OTP
 * step. Written from its callers; the biometric bundle is the one that SignUpECBMVFragmentArgs makes. The OTP step
 * exists nowhere, so its flag goes under its parameter's own name (a guess).
 */
class SignUpECSetUpPasswordFragmentDirections private constructor() {

    private data class ActionSignUpECSetUpPasswordFragmentToSignUpECBMVFragment(val bmvModel: BMVModel) : NavDirections {
        override val actionId: Int = R.id.action_signUpECSetUpPasswordFragment_to_signUpECBMVFragment

        override val arguments: Bundle
            get() = SignUpECBMVFragmentArgs(bmvModel).toBundle()
    }

    private data class ActionSignUpECSetUpPasswordFragmentToSignUpECOtpFragment(val isLocationFound: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_signUpECSetUpPasswordFragment_to_signUpECOtpFragment

        override val arguments: Bundle
            get() = bundleOf("isLocationFound" to isLocationFound)
    }

    companion object {
        fun actionSignUpECSetUpPasswordFragmentToSignUpECBMVFragment(bmvModel: BMVModel): NavDirections =
            ActionSignUpECSetUpPasswordFragmentToSignUpECBMVFragment(bmvModel)

        fun actionSignUpECSetUpPasswordFragmentToSignUpECCongratulationsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signUpECSetUpPasswordFragment_to_signUpECCongratulationsFragment)

        fun actionSignUpECSetUpPasswordFragmentToSignUpECOtpFragment(isLocationFound: Boolean): NavDirections =
            ActionSignUpECSetUpPasswordFragmentToSignUpECOtpFragment(isLocationFound)
    }
}
