/*
 * Checks the payment navigation wiring without opening any screen: readGraph loads graph
 * resources, and their nodes and actions are looked up directly. The first test follows each menu
 * entry from the main graph into its nested graph and reads that graph's start destination. The
 * second follows a named action from a source step to its target inside one graph. Both compare
 * fully qualified fragment class names, so a node that is missing, is not a graph, or is not a
 * fragment destination fails with a null or cast error before the assertion.
 */
package app.com.brd.ui.payment

import app.com.brd.testing.readGraph
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import app.com.brd.R
import app.com.brd.ui.digitaltransaction.display.DigitalTransactionFragment
import app.com.brd.ui.digitaltransaction.impact.review.ReviewDonationFragment
import app.com.brd.ui.payment.banca.display.ListOfSubscribedPlanFragment
import app.com.brd.ui.payment.banca.plansdetails.PlansDetailsFragment
import app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount.CurrencyExchangeFragment
import app.com.brd.ui.payment.digitalinvoice.invoicedetail.InvoiceDetailFragment
import app.com.brd.ui.payment.franchisepayment.display.FranchisePaymentListFragment
import app.com.brd.ui.payment.donationsandzakat.pay.PayDonationsAndZakatFragment
import app.com.brd.ui.payment.donationsandzakat.reviewpay.ReviewDonationsAndZakatFragment
import app.com.brd.ui.payment.oftt.add.fullname.PayeeFullNameFragment
import app.com.brd.ui.payment.oftt.receiver.remittancesender.RemittanceSenderFragment
import app.com.brd.ui.payment.oftt.remittancetypemenu.RemittanceTypeFragment
import app.com.brd.ui.payment.p2mrequesttopay.presentation.requestdetail.P2MRequestDetailFragment
import app.com.brd.ui.payment.qrcodepay.send.review.ReviewQRPayFragment
import app.com.brd.ui.payment.qrcodepay.receive.receievemoney.ReceiveMoneyQRFragment
import app.com.brd.ui.payment.raast.RaastDisplayFragment
import app.com.brd.ui.payment.schedulepayment.add.payment.PaySchedulePaymentFragment
import app.com.brd.ui.payment.roshanservices.display.RoshanServicesDisplayFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The bottom menu's payment entries: BottomMenuUtils.navigateTo inflates the entry's graph and navigates the main
 * graph to that graph's id, which only works when the main graph holds it; each then starts at the entry's first screen.
 * (The screens themselves stop on hidden data before they show anything here, so only the way in is checked.)
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMenuGraphsTest {

    /**
     * Each test's App starts Koin, so stopping it here lets the next test start it afresh.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * For example, payment_raast_graph is read for its id, that id is found among the main graph's
     * nodes, and the nested graph's start destination must name RaastDisplayFragment.
     */
    @Test
    fun eachPaymentEntryOfTheMenuReachesItsFirstScreenFromTheMainGraph() {
        val main = readGraph(R.xml.main_activity_navigation)
        // Keys are graph resources and values are the fragments each graph must start at, so each
        // graph is listed once.
        val entries = mapOf(
            R.navigation.currency_exchange_graph to CurrencyExchangeFragment::class,
            R.navigation.payment_digital_invoice_graph to InvoiceDetailFragment::class,
            R.navigation.payment_digital_transaction_graph to DigitalTransactionFragment::class,
            R.navigation.payment_donations_and_zakat_graph to PayDonationsAndZakatFragment::class,
            R.navigation.payment_franchise_payment_graph to FranchisePaymentListFragment::class,
            R.navigation.payment_insurance_graph to ListOfSubscribedPlanFragment::class,
            R.navigation.payment_oftt_graph to RemittanceTypeFragment::class,
            R.navigation.payment_qr_code_pay_graph to ReceiveMoneyQRFragment::class,
            R.navigation.payment_raast_graph to RaastDisplayFragment::class,
            R.navigation.payment_roshan_services to RoshanServicesDisplayFragment::class
        )
        // findNode on the main graph gives null when the entry's graph id is absent, and the cast
        // to NavGraph then throws, so a missing graph stops the test here.
        val reached = entries.keys.associateWith { entry ->
            val graph = main.findNode(readGraph(entry).id) as NavGraph
            (graph.findNode(graph.startDestinationId) as FragmentNavigator.Destination).className
        }
        // Both sides are maps keyed by graph resource, so order does not matter, and a mismatch
        // shows every entry's expected and reached class at once.
        assertEquals(entries.mapValues { it.value.java.name }, reached)
    }

    /** The steps that had no screen: the previous step's action (the one its Directions give) now reaches one. */
    @Test
    fun eachStepIsReachedByThePreviousStepsAction() {
        // Each Triple holds the graph resource, the source step's id and the action id, paired
        // with the fragment the action must reach.
        val steps = listOf(
            Triple(R.navigation.payment_qr_code_pay_graph, R.id.amountCommentP2PQrFragment, R.id.action_amountCommentP2PQrFragment_to_reviewQRPayFragment) to ReviewQRPayFragment::class,
            Triple(R.navigation.payment_qr_code_pay_graph, R.id.P2MQRPayFragment, R.id.action_P2MQRPayFragment_to_reviewQRPayFragment) to ReviewQRPayFragment::class,
            Triple(R.navigation.p2m_request_to_pay_nav_graph, R.id.p2mRequestHistoryFragment, R.id.action_p2mRequestHistoryFragment_to_p2mRequestDetailFragment) to P2MRequestDetailFragment::class,
            Triple(R.navigation.payment_schedule_payment_graph, R.id.registeredCompaniesFragment, R.id.action_registeredCompaniesFragment_to_paySchedulePaymentFragment) to PaySchedulePaymentFragment::class,
            Triple(R.navigation.payment_oftt_graph, R.id.remittancesPayeesFragment, R.id.action_remittancesPayeesFragment_to_payeeFullNameFragment) to PayeeFullNameFragment::class,
            Triple(R.navigation.payment_oftt_graph, R.id.remittanceCompanyFragment, R.id.action_remittanceCompanyFragment_to_remittanceSenderFragment) to RemittanceSenderFragment::class,
            Triple(R.navigation.payment_digital_transaction_graph, R.id.amountPayDonationFragment, R.id.action_amountPayDonationFragment_to_reviewDonationFragment) to ReviewDonationFragment::class,
            Triple(R.navigation.payment_donations_and_zakat_graph, R.id.payDonationsAndZakatFragment, R.id.payDonationsAndZakatFragment_to_reviewDonationsAndZakatFragment) to ReviewDonationsAndZakatFragment::class,
            Triple(R.navigation.payment_insurance_graph, R.id.youProtectPlansFragment, R.id.action_youProtectPlansFragment_to_plansDetailsFragment) to PlansDetailsFragment::class
        )
        // Each graph is read on its own, so the action's target must be found in the same graph as
        // its source step.
        val reached = steps.map { (step, _) ->
            val graph = readGraph(step.first)
            // The !! turns a missing step or action into a NullPointerException here, instead of a
            // null compared later.
            val action = graph.findNode(step.second)!!.getAction(step.third)!!
            (graph.findNode(action.destinationId) as FragmentNavigator.Destination).className
        }
        // Expected names follow the order of steps, because reached is built by mapping over the
        // same list.
        assertEquals(steps.map { it.second.java.name }, reached)
    }
}
