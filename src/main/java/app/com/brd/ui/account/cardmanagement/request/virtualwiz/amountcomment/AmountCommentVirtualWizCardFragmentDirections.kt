/*
 * Builds the amount step's one navigation action, which carries the collected VirtualWizModel on
 * to the summary.
 */
package app.com.brd.ui.account.cardmanagement.request.virtualwiz.amountcomment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.cardmanagement.request.virtualwiz.custommodel.VirtualWizModel
import app.com.brd.ui.account.cardmanagement.request.virtualwiz.summary.SummaryFragmentArgs

/** The amount step leads on to the summary. Written from its caller; the bundle is the one SummaryFragmentArgs makes. */
class AmountCommentVirtualWizCardFragmentDirections private constructor() {

    /**
     * A data class, so two actions with equal models compare equal; arguments builds a fresh
     * bundle from the model on every read.
     */
    private data class ActionAmountCommentVirtualWizCardFragmentToSummaryFragment(val model: VirtualWizModel) : NavDirections {
        /**
         * Must match the navigation graph's action from the amount step to the summary.
         */
        override val actionId: Int = R.id.action_amountCommentVirtualWizCardFragment_to_summaryFragment

        override val arguments: Bundle
            get() = SummaryFragmentArgs(model).toBundle()
    }

    companion object {
        fun actionAmountCommentVirtualWizCardFragmentToSummaryFragment(model: VirtualWizModel): NavDirections =
            ActionAmountCommentVirtualWizCardFragmentToSummaryFragment(model)
    }
}
