/*
 * Builds the QuickPay bill list's three exits: to add, pay or edit an aggregator bill. Each
 * factory takes the same BillAggregatorNavModel and pairs it with its own action id from R.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add.AggregatorAddBillFragmentArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.edit.AggregatorEditBillFragmentArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.pay.AggregatorPayBillFragmentArgs

/** Written from the list view model's three navigation events, as the OneLoad list's Directions are: each bundle is its target's Args. */
class QuickPayBillsListFragmentDirections private constructor() {
    /**
     * Holds the action id and the finished bundle.
     */
    private data class ArgumentsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * The add screen's view model reads this model back through
         * AggregatorAddBillFragmentArgs.fromSavedStateHandle and seeds its consumer number and
         * account position from it.
         */
        fun actionQuickPayBillsListFragmentToAddBillFragment(model: BillAggregatorNavModel): NavDirections =
            ArgumentsDirections(R.id.action_quickPayBillsListFragment_to_addBillFragment, AggregatorAddBillFragmentArgs(model).toBundle())

        /**
         * Targets the pay screen through the action whose name ends in 2;
         * AggregatorPayBillFragmentArgs defines the key.
         */
        fun actionQuickPayBillsListFragmentToPayBillFragment2(model: BillAggregatorNavModel): NavDirections =
            ArgumentsDirections(R.id.action_quickPayBillsListFragment_to_payBillFragment2, AggregatorPayBillFragmentArgs(model).toBundle())

        /**
         * The edit screen's view model takes its starting nickname, consumer number and registered
         * consumer id from this model.
         */
        fun actionQuickPayBillsListFragmentToAggregatorEditBillFragment(model: BillAggregatorNavModel): NavDirections =
            ArgumentsDirections(R.id.action_quickPayBillsListFragment_to_aggregatorEditBillFragment, AggregatorEditBillFragmentArgs(model).toBundle())
    }
}
