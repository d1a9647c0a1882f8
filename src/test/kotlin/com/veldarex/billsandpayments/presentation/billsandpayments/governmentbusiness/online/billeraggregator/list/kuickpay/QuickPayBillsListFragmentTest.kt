package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import app.com.brd.testing.readGraph
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import com.veldarex.billsandpayments.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The KuickPay list in the bills graph: the hub's KuickPay action opens it, and its Directions' three actions lead to
 * the aggregator's add, edit and pay screens, as the OneLoad list's do. (Its view model reads a hidden key.)
 */
@RunWith(RobolectricTestRunner::class)
class QuickPayBillsListFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun theHubOpensTheListWhoseActionsLeadToTheAggregatorsAddEditAndPayScreens() {
        val main = readGraph(R.xml.main_activity_navigation)
        val bills = main.findNode(R.id.bills_and_payments_nav_graph) as NavGraph
        val list = bills.findNode(R.id.billersListFragment) as FragmentNavigator.Destination
        assertEquals(QuickPayBillsListFragment::class.java.name, list.className)
        val hub = bills.findNode(R.id.billsAndPaymentsFragment)!!
        assertEquals(R.id.billersListFragment, hub.getAction(R.id.action_billsAndPaymentsFragment_to_billersListFragment)!!.destinationId)

        val next = listOf(
            R.id.action_quickPayBillsListFragment_to_addBillFragment,
            R.id.action_quickPayBillsListFragment_to_aggregatorEditBillFragment,
            R.id.action_quickPayBillsListFragment_to_payBillFragment2
        ).map { (bills.findNode(list.getAction(it)!!.destinationId) as FragmentNavigator.Destination).className.substringAfterLast('.') }
        assertEquals(listOf("AggregatorAddBillFragment", "AggregatorEditBillFragment", "AggregatorPayBillFragment"), next)
    }
}
