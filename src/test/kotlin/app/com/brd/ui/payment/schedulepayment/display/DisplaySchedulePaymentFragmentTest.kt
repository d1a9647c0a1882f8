package app.com.brd.ui.payment.schedulepayment.display

import app.com.brd.testing.readGraph
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import app.com.brd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Schedule payments as the app reaches it: the bottom menu's entry navigates the main graph to the schedule graph, which
 * starts at the list of scheduled payments; its Directions lead to "add" (the category step) and to a payment's details.
 */
@RunWith(RobolectricTestRunner::class)
class DisplaySchedulePaymentFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun scheduleGraphStartsAtTheListWhoseDirectionsOpenAddAndDetails() {
        val main = readGraph(R.xml.main_activity_navigation)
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
