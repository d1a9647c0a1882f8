package app.com.brd.ui.outside.deviceregistration.bmv

import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.testing.openScreen
import app.com.brd.ui.activities.MainActivity
import app.com.brd.ui.outside.deviceregistration.congratulations.DRCongratulationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Device registration in the outside graph: the fingerprint step's Directions reach the congratulations step (the
 * fingerprint screen's calling source and its view model's calls stop on hidden data); on that last step Done closes
 * the outside host and opens the main screen, and back does not lead back into the registration.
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

    @Test
    fun doneOnTheLastStepOpensTheMainScreen() {
        val screen = openScreen(R.xml.outside_activity_navigation, R.id.drCongratulationFragment) as DRCongratulationFragment
        val done = screen.requireView().findViewById<Button>(R.id.component_continue)
        assertEquals(screen.getString(R.string.done), done.text.toString())

        done.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = screen.requireActivity()
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun backKeepsTheUserOnTheLastStep() {
        val screen = openScreen(R.xml.outside_activity_navigation, R.id.drCongratulationFragment) as DRCongratulationFragment
        val activity = screen.requireActivity()
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.drCongratulationFragment, screen.findNavController().currentDestination?.id)
        assertFalse(activity.isFinishing)
    }
}
