package app.com.brd.ui.outside.deviceregistration.congratulations

import android.os.Looper
import android.widget.Button
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.testing.openScreen
import app.com.brd.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The end of registering a new device, in the outside graph: Done closes the outside host and opens the main screen;
 * back does not lead back into the registration.
 */
@RunWith(RobolectricTestRunner::class)
class DRCongratulationFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun doneOpensTheMainScreen() {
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
