package app.com.brd.ui.activities.bottommenu

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.com.brd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The bottom menu's entries reach their screens through the main activity's graph. Menus itself can't be built here
 * (it decodes hidden data while it is built), and the request list's screen stops at its title (hidden data too), so
 * the menu's own navigation step is taken on the main graph, with its screens recorded, not built.
 */
@RunWith(RobolectricTestRunner::class)
class BottomMenuUtilsTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the fragment and dialog navigators: records the destination without building its screen. */
    private class RecordingNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    @Test
    fun thePaymentRequestsEntryOpensTheMerchantsRequests() {
        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
            setGraph(R.xml.main_activity_navigation)
        }

        // As Menus.navigateTo opens a graph for onPaymentRequestsSelected: by the id of the graph it inflates.
        nav.navigate(nav.navInflater.inflate(R.navigation.p2m_request_to_pay_nav_graph).id)

        assertEquals(R.id.p2MMainFragment, nav.currentDestination?.id)
    }

    @Test
    fun theAccountEntriesGraphsOpenAtTheirStart() {
        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            listOf("fragment", "dialog", "activity").forEach { navigatorProvider.addNavigator(it, RecordingNavigator(it)) }
            setGraph(R.xml.main_activity_navigation)
        }
        // The graphs that Menus.navigateTo opens for the account entries and the car loans (the payment entries'
        // graphs are PaymentMenuGraphsTest's).
        val graphs = listOf(
            R.navigation.account_cheque_management_graph, R.navigation.account_funding_graph,
            R.navigation.account_account_statement_graph, R.navigation.account_card_management_graph,
            R.navigation.account_certificates_graph, R.navigation.account_list_of_accounts_graph,
            R.navigation.account_mini_statement_graph, R.navigation.account_wealth_management_graph,
            R.navigation.account_wht_statement_graph, R.navigation.payment_auto_loan_graph
        ).map { nav.navInflater.inflate(it) }

        val opened = graphs.map { nav.navigate(it.id); nav.currentDestination?.id }

        assertEquals(graphs.map { it.startDestinationId }, opened)
    }
}
