package app.com.brd.ui.account.termdeposit.booktdr.addamount

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.termdeposit.booktdr.TDRDataModel
import app.com.brd.ui.account.termdeposit.booktdr.rollover.RollOverFragmentArgs

/**
 * The amount step leads on to the roll-over choice or straight to the review. Written from its caller; the bundle is
 * the one that RollOverFragmentArgs makes. The review step has no Args class (its view model reads the model under a
 * hidden key): it is handed the same bundle, on the guess that its key is its siblings' one.
 */
class AddAmountFragmentDirections private constructor() {

    private data class AddAmountAction(override val actionId: Int, val data: TDRDataModel) : NavDirections {
        override val arguments: Bundle
            get() = RollOverFragmentArgs(data).toBundle()
    }

    companion object {
        fun actionAddAmountFragmentToRollOverFragment(data: TDRDataModel): NavDirections =
            AddAmountAction(R.id.action_addAmountFragment_to_rollOverFragment, data)

        fun actionAddAmountFragmentToReviewTermDepositFragment(data: TDRDataModel): NavDirections =
            AddAmountAction(R.id.action_addAmountFragment_to_reviewTermDepositFragment, data)
    }
}
