/*
 * Builds the navigation action from the back camera to the back image's confirmation, packing the
 * ChequeSession into that screen's argument bundle.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.cameraview.backcamera

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imageback.FragmentChequeBackArgs
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession

/**
 * The private constructor means this class is never instantiated; only the companion's factory is
 * used.
 */
class FragmentBackCameraDirections private constructor() {

    /**
     * Being a data class, two actions with equal sessions compare equal. The bundle is rebuilt on
     * each read through FragmentChequeBackArgs, so its key matches what that screen reads.
     */
    private data class ActionFragmentBackCameraToFragmentChequeBack(val chequeSession: ChequeSession) : NavDirections {
        override val actionId: Int = R.id.action_fragmentBackCamera_to_fragmentChequeBack
        override val arguments: Bundle
            get() = FragmentChequeBackArgs(chequeSession).toBundle()
    }

    companion object {
        /**
         * The return type is NavDirections, so callers never see the private action type.
         */
        fun actionFragmentBackCameraToFragmentChequeBack(chequeSession: ChequeSession): NavDirections =
            ActionFragmentBackCameraToFragmentChequeBack(chequeSession)
    }
}
