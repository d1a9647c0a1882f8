package app.com.brd.ui.payment

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import app.com.brd.R
import app.com.brd.ui.digitaltransaction.display.DigitalTransactionFragment
import app.com.brd.ui.payment.banca.display.ListOfSubscribedPlanFragment
import app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount.CurrencyExchangeFragment
import app.com.brd.ui.payment.digitalinvoice.invoicedetail.InvoiceDetailFragment
import app.com.brd.ui.payment.franchisepayment.display.FranchisePaymentListFragment
import app.com.brd.ui.payment.donationsandzakat.pay.PayDonationsAndZakatFragment
import app.com.brd.ui.payment.oftt.remittancetypemenu.RemittanceTypeFragment
import app.com.brd.ui.payment.qrcodepay.receive.receievemoney.ReceiveMoneyQRFragment
import app.com.brd.ui.payment.raast.RaastDisplayFragment
import app.com.brd.ui.payment.roshanservices.display.RoshanServicesDisplayFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The bottom menu's payment entries: BottomMenuUtils.navigateTo inflates the entry's graph and navigates the main
 * graph to that graph's id, which only works when the main graph holds it; each then starts at the entry's first screen.
 * (The screens themselves stop on hidden data before they show anything here, so only the way in is checked.)
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMenuGraphsTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the host's navigators: the graphs are only read, never navigated. */
    private class Reading(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    @Navigator.Name("fragment")
    private class ReadingFragments : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Test
    fun eachPaymentEntryOfTheMenuReachesItsFirstScreenFromTheMainGraph() {
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(ReadingFragments())
            listOf("activity", "dialog").forEach { addNavigator(it, Reading(it)) }
        }
        val inflater = NavInflater(RuntimeEnvironment.getApplication(), provider)
        val main = inflater.inflate(R.xml.main_activity_navigation)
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
        val reached = entries.keys.associateWith { entry ->
            val graph = main.findNode(inflater.inflate(entry).id) as NavGraph
            (graph.findNode(graph.startDestinationId) as FragmentNavigator.Destination).className
        }
        assertEquals(entries.mapValues { it.value.java.name }, reached)
    }
}
