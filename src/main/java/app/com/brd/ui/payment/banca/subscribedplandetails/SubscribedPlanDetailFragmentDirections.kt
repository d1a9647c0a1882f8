/*
 * Builds the navigation actions that leave the subscribed plan detail screen, toward beneficiary
 * details or the policy document. Each action carries the same plan row. Each builds its Bundle
 * with the destination's own Args class, so the key it writes matches the one that destination
 * reads.
 */
package app.com.brd.ui.payment.banca.subscribedplandetails

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.data.models.bancamodels.ExistingByCnicModel
import app.com.brd.ui.payment.banca.beneficiarydetails.BeneficiaryDetailFragmentArgs
import app.com.brd.ui.payment.banca.policydocument.PolicyDocumentFragmentArgs

/** The subscribed plan's actions; each passes the plan row as its destination's Args write it. */
class SubscribedPlanDetailFragmentDirections private constructor() {

    /**
     * Private: callers get instances only through the companion factories, typed as NavDirections.
     */
    private class ActionSubscribedPlanDetailFragmentToBeneficiaryDetailFragment(
        val curPlanDetails: ExistingByCnicModel.CurPlanDetail
    ) : NavDirections {
        override val actionId: Int = R.id.action_subscribedPlanDetailFragment_to_beneficiaryDetailFragment
        /**
         * A getter, so a new Bundle is built on every read rather than stored.
         */
        override val arguments: Bundle get() = BeneficiaryDetailFragmentArgs(curPlanDetails).toBundle()
    }

    private class ActionSubscribedPlanDetailFragmentToPolicyDocumentFragment(
        val curPlanDetails: ExistingByCnicModel.CurPlanDetail
    ) : NavDirections {
        override val actionId: Int = R.id.action_subscribedPlanDetailFragment_to_policyDocumentFragment
        override val arguments: Bundle get() = PolicyDocumentFragmentArgs(curPlanDetails).toBundle()
    }

    companion object {
        fun actionSubscribedPlanDetailFragmentToBeneficiaryDetailFragment(
            curPlanDetails: ExistingByCnicModel.CurPlanDetail
        ): NavDirections = ActionSubscribedPlanDetailFragmentToBeneficiaryDetailFragment(curPlanDetails)

        fun actionSubscribedPlanDetailFragmentToPolicyDocumentFragment(
            curPlanDetails: ExistingByCnicModel.CurPlanDetail
        ): NavDirections = ActionSubscribedPlanDetailFragmentToPolicyDocumentFragment(curPlanDetails)
    }
}
