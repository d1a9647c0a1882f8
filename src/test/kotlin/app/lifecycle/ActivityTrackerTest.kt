package app.lifecycle

import android.app.Activity
import com.elnorel.fusioninspect.ui.activities.ApiCallLogsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Fusion SDK's list of the host app's live screens, registered as the SDK's start registers it. */
@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() {
        ActivityTracker.activities.clear()
        stopKoin()
    }

    @Test
    fun hostScreensAreTrackedUntilDestroyedAndTheSdksOwnNever() {
        ActivityTracker.activities.clear()
        ActivityTracker.register(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(Activity::class.java).create()
        assertEquals(listOf(host.get()), ActivityTracker.activities)

        // The SDK's screen may stop in its own onCreate; the callback has run by then.
        runCatching { Robolectric.buildActivity(ApiCallLogsActivity::class.java).create() }
        assertEquals(listOf(host.get()), ActivityTracker.activities)

        host.destroy()
        assertFalse(ActivityTracker.activities.contains(host.get()))
    }
}
