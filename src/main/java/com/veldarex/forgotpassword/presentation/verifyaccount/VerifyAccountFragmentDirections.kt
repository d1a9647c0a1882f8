package com.veldarex.forgotpassword.presentation.verifyaccount

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.bmvbase.data.models.BMVModel
import com.veldarex.forgotpassword.R
import com.veldarex.forgotpassword.presentation.recovercredentialsbmv.RCBMVFragmentArgs
import com.veldarex.forgotpassword.presentation.setusername.SetUsernameFragmentArgs

/**
 * The verify account step leads to the user name step, or to the biometric intro. Written from its handler;
 * each bundle is the one that the destination's Args make, so its keys are those that the destination reads.
 */
class VerifyAccountFragmentDirections private constructor() {

    private data class ActionVerifyAccountFragmentToSetUsernameFragment2(val userName: String) : NavDirections {
        override val actionId: Int = R.id.action_verifyAccountFragment_to_setUsernameFragment2

        override val arguments: Bundle
            get() = SetUsernameFragmentArgs(userName).toBundle()
    }

    private data class ActionVerifyAccountFragmentToBmvIntroFragment(val bmvIntroModel: BMVModel) : NavDirections {
        override val actionId: Int = R.id.action_verifyAccountFragment_to_bmvIntroFragment

        override val arguments: Bundle
            get() = RCBMVFragmentArgs(bmvIntroModel).toBundle()
    }

    companion object {
        fun actionVerifyAccountFragmentToSetUsernameFragment2(userName: String): NavDirections =
            ActionVerifyAccountFragmentToSetUsernameFragment2(userName)

        fun actionVerifyAccountFragmentToBmvIntroFragment(bmvIntroModel: BMVModel): NavDirections =
            ActionVerifyAccountFragmentToBmvIntroFragment(bmvIntroModel)
    }
}
