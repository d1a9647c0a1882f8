package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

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
import org.robolectric.RuntimeEnvironment

/**
 * The corporate payments screens as the app reaches them: the hub's corporate entry opens the main graph's corporate
 * graph, which starts at the saved payees' list, whose actions lead on to pay details, the pay screen and the vouchers.
 * (The list itself stops in the header's hidden language check under test; its view model has its own test.)
 */
@RunWith(RobolectricTestRunner::class)
class CorporatePaymentsListFragmentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun theCorporateGraphStartsAtTheListWhoseActionsOpenPayDetailsPayAndVouchers() {
        val context = RuntimeEnvironment.getApplication()
        val main = readGraph(R.xml.main_activity_navigation)
        val corporate = main.findNode(R.id.corporate_payments_graph) as NavGraph
        val list = corporate.findNode(corporate.startDestinationId) as FragmentNavigator.Destination
        assertEquals(CorporatePaymentsListFragment::class.java.name, list.className)

        val details = corporate.findNode(list.getAction(R.id.action_coroporatePaymentsListFragment_to_corporatePayDetailsFragment)!!.destinationId)!!
        val next = listOf(
            R.id.action_corporatePayDetailsFragment_to_payCorporateFragment,
            R.id.action_corporatePayDetailsFragment_to_corporateVouchersFragment
        ).map { (corporate.findNode(details.getAction(it)!!.destinationId) as FragmentNavigator.Destination).className.substringAfterLast('.') }
        assertEquals(listOf("PayCorporateFragment", "CorporateVouchersFragment"), next)
    }

    @Test
    fun theListsAddActionOpensTheAddScreenWhichLeadsToTheConfirmDetails() {
        val main = readGraph(R.xml.main_activity_navigation)
        val corporate = main.findNode(R.id.corporate_payments_graph) as NavGraph
        val list = corporate.findNode(corporate.startDestinationId)!!
        val add = corporate.findNode(list.getAction(R.id.action_coroporatePaymentsListFragment_to_addCorporatePaymentFragment)!!.destinationId)
            as FragmentNavigator.Destination
        val confirm = corporate.findNode(add.getAction(R.id.action_addCorporatePaymentFragment_to_corporatePaymentConfirmDetailsFragment)!!.destinationId)
            as FragmentNavigator.Destination
        assertEquals(listOf("AddCorporatePaymentFragment", "CorporatePaymentConfirmDetailsFragment"),
            listOf(add, confirm).map { it.className.substringAfterLast('.') })
    }
}
