/*
 * Sets up the logging SDK with a repository proxy that records inserted events and deleted event
 * types. It points the tap-tracking statics at a plain Activity with no fragment and a known
 * screenshot name, then runs SourceScreenLogger.record. The test checks that the source_screen
 * type was deleted once and that a new event was stored whose JSON payload names the activity, an
 * empty fragment and the screenshot. The teardown resets the static state the test set, so later
 * tests in the same process start from null.
 */
package floating

import android.app.Activity
import app.lifecycle.ScreenshotTracker
import app.lifecycle.TapTrackingLifecycle
import com.elnorel.fusioninspect.ui.component.FloatingViewsManager
import com.elnorel.logging.di.LoggingDependencyManager
import com.elnorel.logging.domain.repository.INetStatsRepo
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.logging.domain.usecase.SubmitNetStatsUseCase
import com.elnorel.roomdb.tables.Event
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bug report's source screen: the screen the user was on, with no fragment or screenshot when there is none. */
@RunWith(RobolectricTestRunner::class)
class SourceScreenLoggerTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() {
        TapTrackingLifecycle.currentActivity = null
        ScreenshotTracker.lastScreenshotName = null
        // The singleton's INSTANCE field is set back to null by reflection, so no later test
        // reaches the repository proxies built here.
        LoggingDependencyManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        stopKoin()
    }

    @Test
    fun theCurrentScreenReplacesTheSessionsSourceScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The SDK's Room store, standing in as its repository interface.
        val stored = LinkedBlockingQueue<Event>()
        // Only the second argument of deleteEvent is kept; the test expects it to be the event
        // type.
        val deleted = mutableListOf<String>()
        // A dynamic proxy implements IRoomRepo and answers only insertEvent and deleteEvent; any
        // other call throws UnsupportedOperationException, so a call the test did not plan for
        // fails it.
        val repo = Proxy.newProxyInstance(IRoomRepo::class.java.classLoader, arrayOf(IRoomRepo::class.java)) { _, method, args ->
            when (method.name) {
                "insertEvent" -> { stored += args[0] as Event; 1L }
                "deleteEvent" -> { deleted += args[1] as String; 1 }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as IRoomRepo
        // Every method of this repository throws, so the test fails if this path touches network
        // stats.
        val netStats = Proxy.newProxyInstance(INetStatsRepo::class.java.classLoader, arrayOf(INetStatsRepo::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as INetStatsRepo
        LoggingDependencyManager.init(app, repo, SubmitNetStatsUseCase(netStats, repo))
        TapTrackingLifecycle.currentActivity = Robolectric.buildActivity(Activity::class.java).get()
        // With no current fragment, the payload's fragment entry is expected to be an empty
        // string.
        TapTrackingLifecycle.currentFragment = null
        ScreenshotTracker.lastScreenshotName = "shot-3.png"

        // record is a suspending call, so runBlocking waits for it on the test thread.
        runBlocking { SourceScreenLogger(FloatingViewsManager.create(app)).record() }

        assertEquals(listOf("source_screen"), deleted)
        // The insert may happen on another thread after record returns, so the queue is polled for
        // up to five seconds; a null means no event was stored, and the !! fails the test.
        val event = stored.poll(5, TimeUnit.SECONDS)!!
        assertEquals("source_screen", event.eventType)
        val screen = JSONObject(event.payload)
        // The view entry is the class name followed by the simple name in brackets, here
        // android.app.Activity[Activity].
        assertEquals(listOf("android.app.Activity[Activity]", "", "shot-3.png"),
            listOf("view", "fragment", "screen_reference").map { screen.getString(it) })
    }
}
