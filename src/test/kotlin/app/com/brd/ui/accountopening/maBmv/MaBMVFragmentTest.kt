package app.com.brd.ui.accountopening.maBmv

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.com.brd.R
import app.com.brd.ui.accountopening.maBmvVerify.MABmvVerifyingFragmentDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Account opening's fingerprint steps in the smart account graph, through their own Directions: the scan reaches its
 * help and the verifying step, and the verifying step reaches congratulations or the scan again.
 */
@RunWith(RobolectricTestRunner::class)
class MaBMVFragmentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the fragment navigator: shows nothing; the graph's actions are what is looked at. */
    private class RecordingNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination("fragment")
    }

    @Test
    fun theStepsDirectionsLeadThroughTheGraph() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nav = NavHostController(activity).apply { navigatorProvider.addNavigator("fragment", RecordingNavigator()) }
        nav.graph = nav.navInflater.inflate(R.xml.smart_account_navigation).apply { setStartDestination(R.id.maBMVFragment) }
        fun go(directions: androidx.navigation.NavDirections) =
            nav.navigate(directions).let { nav.currentDestination?.id }

        assertEquals(R.id.maBMVHelpFragment, go(MaBMVFragmentDirections.actionMaBMVFragmentToMaBMVHelpFragment()))
        nav.popBackStack()
        assertEquals(R.id.MABmvVerifyingFragment, go(MaBMVFragmentDirections.actionMaBMVFragmentToMABmvVerifyingFragment(5, 114)))
        assertEquals(R.id.maBMVFragment, go(MABmvVerifyingFragmentDirections.actionMABmvVerifyingFragmentToMaBMVFragment()))
        nav.popBackStack()
        assertEquals(R.id.MACongratulationsFragment,
            go(MABmvVerifyingFragmentDirections.actionMABmvVerifyingFragmentToMACongratulationsFragment()))
    }
}
