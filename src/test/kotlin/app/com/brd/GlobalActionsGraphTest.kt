package app.com.brd

import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import app.com.brd.ui.components.amountcomment.AmountCommentFragment
import app.com.brd.ui.components.pin.PINFragment
import app.com.brd.ui.smartaccount.accountinfo.inputmobile.SAInputMobileFragment
import app.com.brd.ui.smartaccount.accountinfo.qrscanner.SAQrScannerFragment
import com.veldarex.shared.components.datepicker.DatePickerFragment
import com.veldarex.shared.components.datepicker.SingleDatePickerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The shared steps that the screens' Directions reach through the graphs' global actions (about 200 callers): the
 * amount and comment, the PIN and the date pickers from any step of the main graph's features, the date pickers of the
 * profile and outside hosts, and the smart account's mobile number and QR scanner. Screens are recorded, not built.
 * The Directions that carry arguments put them under hidden keys: those taps are made by the action's id.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalActionsGraphTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Navigator.Name("fragment")
    private class Fragments : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    private class Recording(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    /** Opens [graph] (at the nested graph [inside], if given), taps [action] and returns the class of the screen it reaches. */
    private fun tap(graph: Int, inside: Int?, action: (NavHostController) -> Unit): String {
        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(Fragments())
            listOf("dialog", "activity").forEach { navigatorProvider.addNavigator(it, Recording(it)) }
            setGraph(graph)
        }
        inside?.let { nav.navigate(it) }
        action(nav)
        return (nav.currentDestination as FragmentNavigator.Destination).className
    }

    @Test
    fun eachGlobalActionReachesItsSharedStepFromInsideTheFeatures() {
        val main = R.xml.main_activity_navigation
        val taps = listOf<Triple<Int, Int?, (NavHostController) -> Unit>>(
            // a card's PIN change (ManageCardFragment), a wealth investment's amount (InvestFragment), a statement's dates
            Triple(main, R.id.account_card_management_graph) { it.navigate(R.id.action_global_pinFragment) },
            Triple(main, R.id.account_wealth_management_graph) { it.navigate(R.id.action_global_amountCommentFragment) },
            Triple(main, R.id.account_mini_statement_graph) { it.navigate(R.id.action_global_datePickerFragment) },
            Triple(main, R.id.account_wht_statement_graph) { it.navigate(R.id.action_global_singleDatePickerFragment) },
            Triple(R.xml.management_profile_navigation, null) { it.navigate(R.id.action_global_datePickerFragment) },
            Triple(R.xml.outside_activity_navigation, null) { it.navigate(R.id.action_global_datePickerFragment2) },
            Triple(R.xml.outside_activity_navigation, R.id.drCongratulationFragment) { it.navigate(R.id.action_global_singleDatePickerFragment) },
            Triple(R.xml.smart_account_navigation, null) { it.navigate(SmartAccountNavigationDirections.actionInputMobileFragment() as NavDirections) },
            Triple(R.xml.smart_account_navigation, null) { it.navigate(R.id.actionGlobalQrScanFragment) },
        )
        val reached = taps.map { (graph, inside, action) -> tap(graph, inside, action) }
        assertEquals(
            listOf(PINFragment::class, AmountCommentFragment::class, DatePickerFragment::class, SingleDatePickerFragment::class,
                DatePickerFragment::class, DatePickerFragment::class, SingleDatePickerFragment::class,
                SAInputMobileFragment::class, SAQrScannerFragment::class).map { it.java.name },
            reached
        )
    }
}
