package app.com.brd.ui.payment.raast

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
 * Raast as the app reaches it: the bottom menu's entry opens the Raast graph at its display screen, whose Pay Anyone
 * event (its Directions) leads to the payee list. The screens are recorded, not built.
 */
@RunWith(RobolectricTestRunner::class)
class RaastDisplayFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the fragment and dialog navigators: records the destination without building its screen. */
    private class RecordingNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    @Test
    fun thePayAnyoneEventOpensThePayeeList() {
        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            listOf("fragment", "dialog", "activity").forEach { navigatorProvider.addNavigator(it, RecordingNavigator(it)) }
            setGraph(R.xml.main_activity_navigation)
        }
        nav.navigate(R.id.payment_raast_graph)
        assertEquals(R.id.displayRaastFragment, nav.currentDestination?.id)

        nav.navigate(RaastDisplayFragmentDirections.actionDisplayRaastFragmentToPaymentPayeeManagementGraph())

        assertEquals(R.id.myPayeesFragment, nav.currentDestination?.id)
    }
}
