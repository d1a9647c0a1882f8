/*
 * Builds the single action from the M-Tag amount screen to the M-Tag review screen, putting the
 * model into the bundle directly with bundleOf.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagamountcomment

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.domain.MTagDetailModel

/** The M-Tag amount screen's action, written from MTagAmountCommentFragment; the bundle key is the argument's name. */
class MTagAmountCommentFragmentDirections private constructor() {
    companion object {
        /**
         * bundleOf throws IllegalArgumentException if MTagDetailModel is a type that a Bundle
         * cannot hold.
         */
        fun actionMTagAmountCommentFragmentToMTagReviewPaymentsFragment(model: MTagDetailModel): NavDirections =
            Action(R.id.action_MTagAmountCommentFragment_to_MTagReviewPaymentsFragment, bundleOf("model" to model))
    }

    /**
     * A plain class, so equality is by instance: two actions built from the same model are not
     * equal.
     */
    private class Action(override val actionId: Int, override val arguments: android.os.Bundle) : NavDirections
}
