/*
 * Opens the dashboard glow setting through the profile navigation graph inside
 * ProfileManagementActivity and checks that the header shows its title and its switch is on
 * screen.
 */
package app.com.brd.ui.sidemenu.settings.dashboard_setting.glow

import android.widget.TextView
import app.com.brd.R
import app.com.brd.testing.openScreen
import app.com.brd.ui.activities.ProfileManagementActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Settings, dashboard glow, in the profile host: its title in the header and its card with the switch. */
@RunWith(RobolectricTestRunner::class)
class DashboardSettingFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun showsTheGlowCardUnderItsTitle() {
        // The screen is opened at its own destination of the graph, not reached through settings.
        val screen = openScreen(R.xml.management_profile_navigation, R.id.dashboardSettingFragment, host = ProfileManagementActivity::class.java)
        assertTrue(screen is DashboardSettingFragment)
        assertEquals(screen.getString(R.string.dashboard_glow), screen.requireActivity().findViewById<TextView>(R.id.title).text.toString())
        // isShown is true only if the switch and every ancestor are visible and the view is
        // attached.
        assertTrue(screen.requireView().findViewById<android.view.View>(R.id.switchInstant).isShown)
    }
}
