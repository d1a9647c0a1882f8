/*
 * Builds the action from the postpaid amount-comment screen to review. The action carries the
 * PostpaidBillPayModel, including its amount.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.amountcomment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.PostpaidBillPayModel
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails.MobilePayeeDetailsFragmentDirections

class AmountCommentPostpaidFragmentDirections private constructor() {
    /**
     * The bundle is taken from an action object built only so its arguments can be read. The
     * action id stays this screen's own.
     */
    private data class ArgumentsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        // The review screen takes the same argument from the payee details screen, whose Directions hold its key.
        fun actionAmmountCommentPostPaidFragmentToReviewPayPostpaidFragment(postpaidBill: PostpaidBillPayModel): NavDirections =
            ArgumentsDirections(
                R.id.action_ammountCommentPostPaidFragment_to_reviewPayPostpaidFragment,
                MobilePayeeDetailsFragmentDirections.actionMobilePayeeDetailsFragmentToReviewPayPostpaidFragment(postpaidBill).arguments
            )
    }
}
