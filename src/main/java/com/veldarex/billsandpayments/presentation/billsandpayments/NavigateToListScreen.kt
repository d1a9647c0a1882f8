/*
 * Turns a bill-menu selection into a navigation event on _event: PayPro, KuickPay and OneLoad
 * items each look up their aggregator in payments, while any other item opens the one-bill add
 * screen with billData.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import com.veldarex.billsandpayments.presentation.billsandpayments.BillsAndPaymentsViewModel.Events
import com.veldarex.shared.data.model.billmanagement.MenuItem

internal suspend fun BillsAndPaymentsViewModel.navigateToListScreen(menuItem: MenuItem) {
    when {
        // Checks run top-down, so the first matching predicate wins.
        menuItem.isPayPro() -> {
            val billerAggregatorNavModel =
                payments.find { it.isPayPro }?.let { aggregatorModel(it) }
            // When no payment matches, or aggregatorModel returns null, no event is sent.
            billerAggregatorNavModel?.let {
                _event.send(Events.NavigateToPayProListScreen(it))
            }
        }

        menuItem.isKuickPay() -> {
            val billerAggregatorNavModel =
                payments.find { it.isKuickPay }?.let { aggregatorModel(it) }
            billerAggregatorNavModel?.let {
                _event.send(Events.NavigateToQuickPayBillListScreen(it))
            }
        }

        menuItem.isOneLoad() -> {
            val billerAggregatorNavModel =
                payments.find { it.isOneLoad }?.let { aggregatorModel(it) }
            billerAggregatorNavModel?.let {
                _event.send(Events.NavigateToOneLoadListScreen(it))
            }
        }

        else -> {
            // Requires an is1Bill entry in payments; otherwise !! throws a NullPointerException.
            val list = payments.find { it.is1Bill }!!
            _event.send(Events.NavigateToAddOneBillScreen(list, billData))
        }
    }
}
