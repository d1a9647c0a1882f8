/*
 * Builds the navigation actions that leave the BMV scan screen: a plain action to the help screen,
 * and an action to the verifying screen that carries the scan's response code and result code as
 * arguments.
 */
package app.com.brd.ui.accountopening.maBmv

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class MaBMVFragmentDirections private constructor() {
    private data class ActionMaBMVFragmentToMABmvVerifyingFragment(
        val responseCode: Int,
        val resultCode: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_maBMVFragment_to_MABmvVerifyingFragment

        /**
         * Builds a new Bundle on each read, under the keys that MABmvVerifyingViewModel reads back
         * from its SavedStateHandle; if a key differs there, that code is read as -1.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("responseCode", responseCode)
                putInt("resultCode", resultCode)
            }
    }

    companion object {
        fun actionMaBMVFragmentToMaBMVHelpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_maBMVFragment_to_maBMVHelpFragment)

        fun actionMaBMVFragmentToMABmvVerifyingFragment(responseCode: Int, resultCode: Int): NavDirections =
            ActionMaBMVFragmentToMABmvVerifyingFragment(responseCode, resultCode)
    }
}
