package app.com.brd.ui.sidemenu.settings.myalerts.display

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.testing.openScreen
import app.com.brd.ui.activities.ProfileManagementActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Settings, my alerts, in the profile host: its title, and each card leads to its screen of the graph (transaction
 * alerts, the alert e-mail addresses, branch-transaction SMS alerts). The screens reached stop on hidden data when
 * they are built, so the test looks at the graph's state right after each tap.
 */
@RunWith(RobolectricTestRunner::class)
class MyAlertsFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun eachCardOpensItsAlertsScreen() {
        val screen = openScreen(R.xml.management_profile_navigation, R.id.myAlertsFragment, host = ProfileManagementActivity::class.java) as MyAlertsFragment
        assertEquals(screen.getString(R.string.my_alerts), screen.requireActivity().findViewById<TextView>(R.id.title).text.toString())

        val nav = screen.findNavController()
        val reached = listOf(R.id.cvTransactionAlerts, R.id.cvMyEmailAddresses, R.id.cvBranchTransactionAlerts).map { card ->
            screen.requireView().findViewById<View>(card).performClick()
            nav.currentDestination?.id.also { nav.popBackStack() }
        }
        assertEquals(listOf(R.id.listOfAlertsFragment, R.id.listOfEmailAddressesFragment, R.id.branchTransactionFragment), reached)
    }
}
