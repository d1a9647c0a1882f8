/*
 * Builds the action from the online list to the pay-online screen, passing the chosen bill and,
 * when given, the full bill data and dialog text through PayOnlineFragmentArgs.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay.PayOnlineFragmentArgs
import com.veldarex.shared.data.model.paymentsmodels.GetBillData

/**
 * Only the companion factory creates actions.
 */
class OnlineListFragmentDirections private constructor() {
    private data class ArgumentsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * billData and dialogData default to null, so a caller that has only the bill can pass it
         * alone.
         */
        fun actionOnlineListFragmentToPayOnlineFragment(
            bill: GetBillData.GnbBillList,
            billData: GetBillData? = null,
            dialogData: String? = null
        ): NavDirections =
            ArgumentsDirections(
                R.id.action_onlineListFragment_to_payOnlineFragment,
                PayOnlineFragmentArgs(bill, billData, dialogData).toBundle()
            )
    }
}
