package app.com.brd.ui.activities

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.com.brd.ui.activities.MainActivityViewModel.MainActivityEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The signed-in host's way back to the login host: a session time-out sent through the shared view model, and the end
 * of a logout. (MainActivity's own onCreate stops at the bottom menu, `BottomMenuUtils.kt:248`, before it starts its
 * collectors; the test starts the collectors that onCreate starts, on the attached activity.)
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityEventsTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aSessionTimeOutOpensTheLoginHost() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        activity.lifecycleScope.launch { MainActivityEventCollector(activity).invokeSuspend() }

        activity.mainActivitySharedViewModel.callSessionTimeoutEvent()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theEndOfALogoutOpensTheLoginHostAndClosesTheMainOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()

        runBlocking { MainActivityViewModelEventCollector(activity).emit(MainActivityEvent.LogoutSuccessful) }

        assertEquals(BaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
