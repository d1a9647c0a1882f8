/*
 * Builds the navigation action from the front camera to the front image's confirmation, with the
 * ChequeSession placed in that screen's bundle through FragmentChequeFrontArgs.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.cameraview.frontcamera

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imagefront.FragmentChequeFrontArgs
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession

/**
 * The private constructor means this class is never instantiated; only the companion's factory is
 * used.
 */
class FragmentFrontCameraDirections private constructor() {

    /**
     * Being a data class, two actions with equal sessions compare equal. The bundle is rebuilt on
     * each read, so the key always matches FragmentChequeFrontArgs.
     */
    private data class ActionFragmentFrontCameraToFragmentChequeFront(val chequeSession: ChequeSession) : NavDirections {
        override val actionId: Int = R.id.action_fragmentFrontCamera_to_fragmentChequeFront
        override val arguments: Bundle
            get() = FragmentChequeFrontArgs(chequeSession).toBundle()
    }

    companion object {
        /**
         * Exposing NavDirections keeps the private action type out of callers' view.
         */
        fun actionFragmentFrontCameraToFragmentChequeFront(chequeSession: ChequeSession): NavDirections =
            ActionFragmentFrontCameraToFragmentChequeFront(chequeSession)
    }
}
