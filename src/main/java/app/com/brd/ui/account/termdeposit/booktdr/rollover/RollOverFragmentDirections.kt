package app.com.brd.ui.account.termdeposit.booktdr.rollover

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.termdeposit.booktdr.TDRDataModel

/**
 * The roll-over step leads on to the review. Written from its caller. The review step has no Args class (its view
 * model reads the model under a hidden key): it is handed the bundle that RollOverFragmentArgs makes, on the guess
 * that its key is its siblings' one.
 */
class RollOverFragmentDirections private constructor() {

    private data class ActionRollOverFragmentToReviewTermDepositFragment(val data: TDRDataModel) : NavDirections {
        override val actionId: Int = R.id.action_rollOverFragment_to_reviewTermDepositFragment

        override val arguments: Bundle
            get() = RollOverFragmentArgs(data).toBundle()
    }

    companion object {
        fun actionRollOverFragmentToReviewTermDepositFragment(data: TDRDataModel): NavDirections =
            ActionRollOverFragmentToReviewTermDepositFragment(data)
    }
}
