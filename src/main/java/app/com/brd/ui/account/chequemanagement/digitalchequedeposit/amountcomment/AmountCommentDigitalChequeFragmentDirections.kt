/*
 * Navigates from the amount step to the front camera, carrying the cheque session in the bundle.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.amountcomment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession

class AmountCommentDigitalChequeFragmentDirections private constructor() {

    /**
     * A data class, so directions for equal sessions compare equal.
     */
    private data class ActionAmountCommentDigitalChequeFragmentToFragmentFrontCamera(
        val chequeSession: ChequeSession
    ) : NavDirections {
        override val actionId: Int = R.id.action_amountCommentDigitalChequeFragment_to_fragmentFrontCamera
        /**
         * Built afresh on each read; the session is stored as a Parcelable under the key
         * chequeSession.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("chequeSession", chequeSession) }
    }

    companion object {
        fun actionAmountCommentDigitalChequeFragmentToFragmentFrontCamera(chequeSession: ChequeSession): NavDirections =
            ActionAmountCommentDigitalChequeFragmentToFragmentFrontCamera(chequeSession)
    }
}
