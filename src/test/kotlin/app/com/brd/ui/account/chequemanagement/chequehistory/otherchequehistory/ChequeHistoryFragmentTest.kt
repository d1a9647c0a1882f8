package app.com.brd.ui.account.chequemanagement.chequehistory.otherchequehistory

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import app.com.brd.R
import app.com.brd.ui.account.chequemanagement.chequehistory.ChequeHistoryDisplayFragmentDirections
import app.com.brd.ui.account.chequemanagement.chequehistory.chequedetails.ChequeHistoryDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The cheque history in the cheque graph: the history hub leads to the other cheques' list, whose tap on a cheque
 * reaches its details. (The list itself stops on its view model's hidden strings, and its Directions put the cheque
 * under a hidden key, so only the graph's way is shown.)
 */
@RunWith(RobolectricTestRunner::class)
class ChequeHistoryFragmentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the fragment navigator: shows nothing, keeps the destinations' class names. */
    @Navigator.Name("fragment")
    private class RecordingNavigator : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Test
    fun aChequeOfTheListOpensItsDetails() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nav = NavHostController(activity).apply { navigatorProvider.addNavigator(RecordingNavigator()) }
        nav.graph = nav.navInflater.inflate(R.xml.account_cheque_management_graph)
            .apply { setStartDestination(R.id.chequeHistoryDisplayFragment) }

        nav.navigate(ChequeHistoryDisplayFragmentDirections.actionChequeHistoryDisplayFragmentToChequeHistoryFragment())
        assertEquals(R.id.chequeHistoryFragment, nav.currentDestination?.id)
        // The cheque goes under a hidden key (ChequeHistoryFragmentDirections.kt:174), so the list's action is taken bare.
        nav.navigate(ChequeHistoryFragmentDirections.actionChequeHistoryFragmentToChequeHistoryDetailsFragment(null).actionId)

        val details = nav.currentDestination as FragmentNavigator.Destination
        assertEquals(ChequeHistoryDetailsFragment::class.java.name, details.className)
    }
}
