package app.com.brd.ui.payment.schedulepayment.display

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import app.com.brd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Schedule payments as the app reaches it: the bottom menu's entry navigates the main graph to the schedule graph, which
 * starts at the list of scheduled payments; its Directions lead to "add" (the category step) and to a payment's details.
 */
@RunWith(RobolectricTestRunner::class)
class DisplaySchedulePaymentFragmentTest {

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
    fun scheduleGraphStartsAtTheListWhoseDirectionsOpenAddAndDetails() {
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(ReadingFragments())
            listOf("activity", "dialog").forEach { addNavigator(it, Reading(it)) }
        }
        val main = NavInflater(RuntimeEnvironment.getApplication(), provider).inflate(R.xml.main_activity_navigation)
        val schedule = main.findNode(R.id.payment_schedule_payment_graph) as NavGraph
        val list = schedule.findNode(schedule.startDestinationId) as FragmentNavigator.Destination
        assertEquals(DisplaySchedulePaymentFragment::class.java.name, list.className)
        val opened = listOf(
            DisplaySchedulePaymentFragmentDirections.actionDisplaySchedulePaymentFragmentToSPCategoryFragment().actionId,
            R.id.action_displaySchedulePaymentFragment_to_SPDetailsFragment
        ).map { list.getAction(it)!!.destinationId }
        assertEquals(listOf(R.id.SPCategoryFragment, R.id.SPDetailsFragment), opened)
    }
}
