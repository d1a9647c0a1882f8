package com.veldarex.billsandpayments.presentation.billsandpayments

import app.com.brd.testing.readGraph
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.billdetail.UtilityBillsDetailFragment
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.epay.EPayListFragment
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.pay.PayGovernmentFragment
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay.PayOnlineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The bills hub as the app reaches it: the main graph's bills graph (the bottom menu's and the dashboard's entry) starts at
 * the hub, and the hub's menu actions lead to the bill lists; the hub's pay event, the government list and the utility
 * bill's pay screen lead on to the online pay, the e-pay categories and the bill's detail that their Directions name.
 */
@RunWith(RobolectricTestRunner::class)
class BillsAndPaymentsFragmentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun billsGraphStartsAtTheHubWhoseActionsOpenTheBillLists() {
        val main = readGraph(R.xml.main_activity_navigation)
        val bills = main.findNode(R.id.bills_and_payments_nav_graph) as NavGraph
        val hub = bills.findNode(bills.startDestinationId)!!
        assertEquals(R.id.billsAndPaymentsFragment, hub.id)
        val opened = listOf(
            R.id.action_billPaymentsSubMenuFragment_to_displayUtilityBillsFragment,
            R.id.action_billPaymentsSubMenuFragment_to_displayOtherBillsFragment
        ).map { hub.getAction(it)!!.destinationId }
        assertEquals(listOf(R.id.displayUtilityBillsFragment, R.id.displayOtherBillsFragment), opened)
    }

    @Test
    fun hubPaysABillerOnlineGovernmentBillersOpenTheirEPayCategoriesAndAUtilityBillOpensItsDetail() {
        val bills = readGraph(R.xml.bills_and_payments_nav_graph)
        fun screenAfter(from: Int, action: Int) =
            (bills.findNode(bills.findNode(from)!!.getAction(action)!!.destinationId) as FragmentNavigator.Destination).className

        assertEquals(PayOnlineFragment::class.java.name,
            screenAfter(R.id.billsAndPaymentsFragment, R.id.action_billsAndPaymentsFragment_to_payOnlineFragment))
        assertEquals(EPayListFragment::class.java.name,
            screenAfter(R.id.governmentListFragment, R.id.action_governmentListFragment_to_ePayListFragment))
        assertEquals(PayGovernmentFragment::class.java.name,
            screenAfter(R.id.ePayListFragment, R.id.action_ePayListFragment_to_payGovernmentFragment))
        assertEquals(UtilityBillsDetailFragment::class.java.name,
            screenAfter(R.id.payUtilityBillFragment, R.id.action_payUtilityBillFragment_to_utilityBillsDetailFragment))
        // The PayPro list, under the id local search sets as the graph's start.
        assertEquals(R.id.payProBillsListFragment,
            bills.findNode(R.id.billsAndPaymentsFragment)!!.getAction(R.id.action_billsAndPaymentsFragment_to_payProBillsListFragment2)!!.destinationId)
    }
}
