package app.com.brd.ui.accountopening.selectaccounttype

import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import app.com.brd.R
import app.com.brd.ui.smartaccount.accountinfo.verifyingdevice.SAVerifyingDeviceFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The account-type step's continue (its Directions) leads to the verifying-device step of the smart account graph. */
@RunWith(RobolectricTestRunner::class)
class SelectAccountTypeFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the host's navigators: the graph is only read, never navigated. */
    private class Reading(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    @Navigator.Name("fragment")
    private class ReadingFragments : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Test
    fun continueLeadsToTheVerifyingDeviceStep() {
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(ReadingFragments())
            listOf("activity", "dialog").forEach { addNavigator(it, Reading(it)) }
        }
        val graph = NavInflater(RuntimeEnvironment.getApplication(), provider).inflate(R.xml.smart_account_navigation)
        val action = SelectAccountTypeFragmentDirections.actionSelectAccountTypeFragmentToSaFetchNumberFragment().actionId
        val step = graph.findNode(graph.findNode(R.id.selectAccountTypeFragment)!!.getAction(action)!!.destinationId)
            as FragmentNavigator.Destination
        assertEquals(SAVerifyingDeviceFragment::class.java.name, step.className)
    }
}
