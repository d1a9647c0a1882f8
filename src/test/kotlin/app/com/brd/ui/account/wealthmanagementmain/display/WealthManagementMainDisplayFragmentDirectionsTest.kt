/*
 * Builds a NavHostController on the app's main graph, with recording navigators for "fragment" and
 * "dialog", so navigating only moves the back stack. Each test enters the wealth management graph,
 * follows generated Directions and checks currentDestination after each step.
 */
package app.com.brd.ui.account.wealthmanagementmain.display

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.com.brd.R
import app.com.brd.ui.account.wealthmanagement.display.WealthManagementDisplayFragmentDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The wealth hub's mutual funds tile opens the funds overview, and the overview its statement and schemes screens, by the first
 * commit's Directions on the main graph. The screens are recorded, not built (they read hidden data when built).
 */
@RunWith(RobolectricTestRunner::class)
class WealthManagementMainDisplayFragmentDirectionsTest {

    /**
     * Koin is global and Robolectric builds a new App for every test in one process, so each test
     * stops it.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the fragment and dialog navigators: records the destination without building its screen. */
    private class RecordingNavigator(private val name: String) : Navigator<NavDestination>() {
        // The base Navigator's navigate returns the destination it is given. The controller
        // therefore puts it on the back stack without any screen being made.
        override fun createDestination() = NavDestination(name)
    }

    @Test
    fun mutualFundsTileReachesTheOverviewsScreens() {
        // The navigators must be added before setGraph. Inflating the graph needs a navigator for
        // every destination type it names, and the library's own fragment and dialog navigators
        // are not added here.
        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
            setGraph(R.xml.main_activity_navigation)
        }
        // Navigating to a nested graph's id lands on that graph's start destination, here the hub
        // screen.
        nav.navigate(R.id.account_wealth_management_graph)
        assertEquals(R.id.wealthManagementMainDisplayFragment, nav.currentDestination?.id)

        // The action targets the mutual funds graph, so the check expects that graph's start, the
        // funds overview.
        nav.navigate(WealthManagementMainDisplayFragmentDirections.actionWealthManagementMainDisplayFragmentToAccountMutualFundsGraph())
        assertEquals(R.id.wealthManagementDisplayFragment, nav.currentDestination?.id)

        nav.navigate(WealthManagementDisplayFragmentDirections.actionWealthManagementDisplayFragmentToFundsStatementFragment())
        assertEquals(R.id.fundsStatementFragment, nav.currentDestination?.id)

        // Actions are looked up from the current destination. Popping the statement returns to the
        // overview, which owns the schemes action.
        nav.popBackStack()
        nav.navigate(WealthManagementDisplayFragmentDirections.actionWealthManagementDisplayFragmentToInvestingSchemesFragment())
        assertEquals(R.id.investingSchemesFragment, nav.currentDestination?.id)
    }

    @Test
    fun npcTileOpensTheCertificatesList() {
        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
            setGraph(R.xml.main_activity_navigation)
        }
        nav.navigate(R.id.account_wealth_management_graph)

        // As with the funds tile, the NPC graph is entered at its start, the certificates list.
        nav.navigate(WealthManagementMainDisplayFragmentDirections.actionWealthManagementMainDisplayFragmentToAccountNpcGraph())

        assertEquals(R.id.npcDisplayFragment, nav.currentDestination?.id)
    }
}
