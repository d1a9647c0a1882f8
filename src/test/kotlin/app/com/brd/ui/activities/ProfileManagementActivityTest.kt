package app.com.brd.ui.activities

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.com.brd.R
import com.veldarex.shared.sharedviewmodels.outside.moreoptions.MoreOptionsSharedViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The side menu, opened by the main header's menu button, is the profile host's first screen; the BMV scan's way back
 * to login reaches the login host.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileManagementActivityTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun theHeaderMenuButtonOpensTheSideMenu() {
        val host = Robolectric.buildActivity(ProfileManagementActivity::class.java).create().get()
        ProfileManagementActivity.startMenu(host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ProfileManagementActivity::class.java.name, started.component?.className)

        // Only created: the menu's own view reads its version line from hidden data.
        val menu = Robolectric.buildActivity(ProfileManagementActivity::class.java, started).create().get()
        val navHost = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_profile) as NavHostFragment
        assertEquals(R.id.menuFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun theBmvScansWayBackToLoginOpensTheLoginHost() {
        val host = Robolectric.buildActivity(ProfileManagementActivity::class.java).create().get()
        ViewModelProvider(host)[MoreOptionsSharedViewModel::class.java].navigateToBaseActivity()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BaseActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }
}
