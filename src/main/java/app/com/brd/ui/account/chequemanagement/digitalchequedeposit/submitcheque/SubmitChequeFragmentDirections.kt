/*
 * Builds the action from the submit step to the amount step, carrying the ChequeSession in a
 * bundle.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.submitcheque

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession

/**
 * The private constructor means this class is never instantiated; the companion factory is the
 * only entry point.
 */
class SubmitChequeFragmentDirections private constructor() {

    /**
     * Being a data class, actions with equal sessions compare equal.
     */
    private data class ActionSubmitChequeFragmentToAmountCommentDigitalChequeFragment(
        val model: ChequeSession
    ) : NavDirections {
        override val actionId: Int = R.id.action_submitChequeFragment_to_amountCommentDigitalChequeFragment
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("model", model) }
    }

    companion object {
        fun actionSubmitChequeFragmentToAmountCommentDigitalChequeFragment(model: ChequeSession): NavDirections =
            ActionSubmitChequeFragmentToAmountCommentDigitalChequeFragment(model)
    }
}
