/*
 * Builds the action from the repatriation pay-to screen to its amount screen, carrying the
 * RepatriateModel. No Args class is used. Instead, the model goes into a Bundle under a key that
 * AmountCommentRepatriateViewModel.decodeString builds from empty arrays and values taken from
 * ViewConfiguration. The key is computed again each time arguments is read.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.repatriatepayto

import android.os.Bundle
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.roshanservices.model.RepatriateModel
import app.com.brd.ui.payment.roshanservices.repatriatefunds.amountcomment.AmountCommentRepatriateViewModel

class RepatriatePayToFragmentDirections private constructor() {
    private data class ActionRepatriatePayToFragmentToAmountCommentRepatriateFragment(
        val repatriateFundsModel: RepatriateModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_repatriatePayToFragment_to_amountCommentRepatriateFragment

        // The model goes under the key that the amount screen's view model reads (hidden there).
        override val arguments: Bundle
            get() = Bundle().apply {
                // intern gives the canonical String instance for that key text.
                putParcelable(
                    AmountCommentRepatriateViewModel.decodeString(
                        charArrayOf(),
                        charArrayOf(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        ViewConfiguration.getDoubleTapTimeout() shr 16,
                        charArrayOf()
                    ).intern(),
                    repatriateFundsModel
                )
            }
    }

    companion object {
        fun actionRepatriatePayToFragmentToAmountCommentRepatriateFragment(repatriateFundsModel: RepatriateModel): NavDirections =
            ActionRepatriatePayToFragmentToAmountCommentRepatriateFragment(repatriateFundsModel)
    }
}
