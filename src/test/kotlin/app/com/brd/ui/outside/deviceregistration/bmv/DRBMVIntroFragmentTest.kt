package app.com.brd.ui.outside.deviceregistration.bmv

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.com.brd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Device registration's fingerprint step in the outside graph: its Directions reach the congratulations step. (The
 * screen's calling source and its view model's calls stop on hidden data.)
 */
@RunWith(RobolectricTestRunner::class)
class DRBMVIntroFragmentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the fragment navigator: shows nothing; the graph's actions are what is looked at. */
    private class RecordingNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination("fragment")
    }

    @Test
    fun theStepLeadsToCongratulations() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nav = NavHostController(activity).apply { navigatorProvider.addNavigator("fragment", RecordingNavigator()) }
        nav.graph = nav.navInflater.inflate(R.xml.outside_activity_navigation).apply { setStartDestination(R.id.drBMVIntroFragment) }

        nav.navigate(DRBMVIntroFragmentDirections.actionDrBMVIntroFragmentToDrCongratulationFragment())
        assertEquals(R.id.drCongratulationFragment, nav.currentDestination?.id)
    }
}
