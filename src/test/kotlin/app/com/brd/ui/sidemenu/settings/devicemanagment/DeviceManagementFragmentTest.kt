package app.com.brd.ui.sidemenu.settings.devicemanagment

import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.testing.openScreen
import app.com.brd.ui.activities.ProfileManagementActivity
import app.com.brd.ui.sidemenu.settings.touchId.TouchIdSettingFragment
import app.com.brd.ui.sidemenu.settings.watch.display.WatchPreferencesDisplayFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Device management's "my watch" and "touch ID" entries reach their screens in the profile graph. Device management
 * and the two screens stop on hidden data when built, so the test reads the graph's state right after each action.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceManagementFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun watchAndTouchIdEntriesReachTheirScreens() {
        val nav = openScreen(R.xml.management_profile_navigation, host = ProfileManagementActivity::class.java).findNavController()
        nav.navigate(R.id.internetBankingFragment)

        val reached = listOf(
            DeviceManagementFragmentDirections.actionInternetBankingFragmentToWatchPreferencesDisplayFragment2(),
            DeviceManagementFragmentDirections.actionInternetBankingFragmentToTouchIdSettingFragment()
        ).map { action ->
            nav.navigate(action)
            (nav.currentDestination as FragmentNavigator.Destination).className.also { nav.popBackStack() }
        }
        assertEquals(listOf(WatchPreferencesDisplayFragment::class.java.name, TouchIdSettingFragment::class.java.name), reached)
    }
}
