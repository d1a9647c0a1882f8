/*
 * Gives the OneLoad bill list the same three exits as the QuickPay list, to add, pay and edit an
 * aggregator bill; the only difference is the action ids taken from R.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add.AggregatorAddBillFragmentArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.edit.AggregatorEditBillFragmentArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.pay.AggregatorPayBillFragmentArgs

/**
 * Only the companion factories build actions; the class itself cannot be created.
 */
class OneLoadBillsListFragmentDirections private constructor() {
    /**
     * NavDirections that pairs an action id with the bundle built by the caller.
     */
    private data class ArgumentsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * The add screen seeds its consumer number and selected account from this model.
         */
        fun actionOneloadBillsListFragmentToAddBillFragment(model: BillAggregatorNavModel): NavDirections =
            ArgumentsDirections(R.id.action_oneloadBillsListFragment_to_addBillFragment, AggregatorAddBillFragmentArgs(model).toBundle())

        /**
         * AggregatorPayBillFragmentArgs writes the model, so the pay screen reads it back under
         * that key.
         */
        fun actionOneloadBillsListFragmentToPayBillFragment2(model: BillAggregatorNavModel): NavDirections =
            ArgumentsDirections(R.id.action_oneloadBillsListFragment_to_payBillFragment2, AggregatorPayBillFragmentArgs(model).toBundle())

        /**
         * Takes the same model type as the other two actions; the edit screen reads its starting
         * nickname from it.
         */
        fun actionOneloadBillsListFragmentToAggregatorEditBillFragment(model: BillAggregatorNavModel): NavDirections =
            ArgumentsDirections(R.id.action_oneloadBillsListFragment_to_aggregatorEditBillFragment, AggregatorEditBillFragmentArgs(model).toBundle())
    }
}
