/*
 * Checks that FusionScreenStateChecker writes a "screen_state" entry for screen off, screen on and
 * user present broadcasts, and none once the observed lifecycle is destroyed. logging() is started
 * and a hand-made lifecycle owner is driven up to RESUMED. Each broadcast is delivered by idling
 * the main looper and then awaited in the session log. The final exact compare, after a short
 * pause, is what shows the last broadcast was ignored.
 */
package com.elnorel.fusioninspect.traceoptions

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.elnorel.logging.di.LoggingDependencyManager
import com.elnorel.logging.di.RoomContainer
import com.elnorel.logging.domain.repository.INetStatsRepo
import com.elnorel.logging.domain.usecase.SessionLogUseCase
import com.elnorel.logging.domain.usecase.SubmitNetStatsUseCase
import com.elnorel.logging.session.LoggingSession
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SDK's "system" trace: the screen turned off, on and unlocked is logged as system events until the app's process ends. */
@RunWith(RobolectricTestRunner::class)
class FusionScreenStateCheckerTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Runs block on another thread and waits for it; Future.get rethrows a failure, wrapped.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var room: RoomContainer

    // The logging graph as the SDK's logger DI builds it (FiLoggerDIManager); net stats are not sent here.
    private fun startLogging() {
        room = RoomContainer(app)
        val netStats = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INetStatsRepo::class.java)) { _, _, _ -> null } as INetStatsRepo
        LoggingDependencyManager.init(app, room.roomRepo, SubmitNetStatsUseCase(netStats, room.roomRepo))
        // Sets LoggingSession.currentSessionId, the session that logged() reads.
        offMain { runBlocking { SessionLogUseCase(app, room.roomRepo).execute() } }
    }

    /**
     * Values under key in the current session, by ascending eventId; a missing session gives an
     * empty list.
     */
    private fun logged(key: String): List<String> = offMain {
        room.sessionDao.getSessionWithEvents(LoggingSession.currentSessionId)?.events.orEmpty()
            .sortedBy { it.eventId }.map { JSONObject(it.payload) }
            .filter { it.has(key) }.map { it.getString(key) }
    }

    // The handshake's "system" option observes the process lifecycle; this owner stands for it.
    private val process = object : LifecycleOwner {
        // createUnsafe leaves out the main-thread check of LifecycleRegistry.
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun screenChangesAreLoggedUntilTheProcessEnds() {
        startLogging()
        process.registry.addObserver(FusionScreenStateChecker(app))
        // INITIALIZED to RESUMED dispatches ON_CREATE, ON_START and ON_RESUME in turn.
        process.registry.currentState = Lifecycle.State.RESUMED

        fun screen(action: String, expected: Int) {
            app.sendBroadcast(Intent(action))
            // Delivers the queued broadcast to the registered receiver before the log is polled.
            shadowOf(Looper.getMainLooper()).idle()
            // Up to about two seconds for the write; it returns at once when the count is already
            // met.
            repeat(100) { if (logged("screen_state").size < expected) Thread.sleep(20) }
        }
        screen(Intent.ACTION_SCREEN_OFF, 1)
        screen(Intent.ACTION_SCREEN_ON, 2)
        screen(Intent.ACTION_USER_PRESENT, 3)
        // This jump dispatches ON_PAUSE, ON_STOP and ON_DESTROY together, so the test shows only
        // that no entry follows all three.
        process.registry.currentState = Lifecycle.State.DESTROYED
        // expected stays 3, so the wait returns at once; the sleep below leaves room for a stray
        // write.
        screen(Intent.ACTION_SCREEN_OFF, 3)
        Thread.sleep(100)
        // The broadcast action is written as its lower-case name, in delivery order.
        assertEquals(listOf("screen_off", "screen_on", "user_present"), logged("screen_state"))
        room.fusionDatabase.close()
    }
}
