package app.lifecycle

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elnorel.logging.di.LoggingDependencyManager
import com.elnorel.logging.di.RoomContainer
import com.elnorel.logging.domain.repository.INetStatsRepo
import com.elnorel.logging.domain.usecase.SessionLogUseCase
import com.elnorel.logging.domain.usecase.SubmitNetStatsUseCase
import com.elnorel.logging.session.LoggingSession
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
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.Executors

/** The Fusion SDK's screen and tap log on the host's screens, set up as the SDK's start sets up its screenshot tracker. */
@RunWith(RobolectricTestRunner::class)
class ScreenshotTrackerTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() {
        LoggingSession.captureNavigationEvents = false
        LoggingSession.captureTaps = false
        room.fusionDatabase.close()
        stopKoin()
    }

    class FirstScreen : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(inflater.context)
    }

    class SecondScreen : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(inflater.context)
    }

    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private val app = RuntimeEnvironment.getApplication()

    // The logging graph as the SDK's logger DI builds it; net stats are not sent here.
    private val room = RoomContainer(app).also { room ->
        val netStats = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INetStatsRepo::class.java)) { _, _, _ -> null } as INetStatsRepo
        LoggingDependencyManager.init(app, room.roomRepo, SubmitNetStatsUseCase(netStats, room.roomRepo))
        offMain { runBlocking { SessionLogUseCase(app, room.roomRepo).execute() } }
    }

    /** The session's events of [type], once [count] of them are written (or after 2 s), plus a moment for any extra one. */
    private fun logged(type: String, count: Int): List<JSONObject> {
        fun read() = offMain {
            room.sessionDao.getSessionWithEvents(LoggingSession.currentSessionId)?.events.orEmpty()
                .filter { it.eventType == type }.sortedBy { it.eventId }.map { JSONObject(it.payload) }
        }
        repeat(100) { if (read().size < count) Thread.sleep(20) }
        Thread.sleep(100)
        return read()
    }

    private fun hostShowing(screen: Fragment): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        return host
    }

    @Test
    fun navigationsWithin100MsAreLoggedOnceAsTheLastScreen() {
        LoggingSession.captureNavigationEvents = true
        ScreenshotTracker.initializer.init(app)

        // Resuming the screen, then two fragments shown at once: three navigations inside 100 ms.
        val host = hostShowing(FirstScreen())
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, SecondScreen()).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))

        assertEquals(listOf(SecondScreen::class.java.canonicalName), logged("navigation", 1).map { it.getString("fragment") })
    }

    @Test
    fun tapsOnAHostScreenAreLoggedWithItsScreenOnlyWhileTapCaptureIsOn() {
        ScreenshotTracker.initializer.init(app)
        val window = hostShowing(SecondScreen()).window.callback
        fun tap(x: Float, y: Float) {
            window.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, x, y, 0))
            window.dispatchTouchEvent(MotionEvent.obtain(0L, 10L, MotionEvent.ACTION_UP, x, y, 0))
        }

        tap(10f, 20f)
        LoggingSession.captureTaps = true
        tap(30f, 40f)

        val taps = logged("interactions", 1)
        assertEquals(listOf(listOf<Any>(30, 40, SecondScreen::class.java.canonicalName!!)),
            taps.map { listOf(it.getInt("x"), it.getInt("y"), it.getString("fragment")) })
    }
}
