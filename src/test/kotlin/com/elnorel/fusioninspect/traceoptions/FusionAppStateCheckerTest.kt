/*
 * Drives a hand-made process lifecycle from start to stop while FusionAppStateChecker observes it,
 * then reads the session log back to check that an "app_state" entry was written for each change,
 * in order. Logging is started first so that a current session exists for logged() to read. Room
 * reads run off the main thread, and polling waits for writes that land in the background.
 */
package com.elnorel.fusioninspect.traceoptions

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

/** The SDK's "system" trace: the app coming to the foreground and going to the background is logged as system events. */
@RunWith(RobolectricTestRunner::class)
class FusionAppStateCheckerTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Runs block on a fresh single-thread executor and waits for it; Future.get rethrows a failure
     * wrapped in ExecutionException, so a failing query still fails the test.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var room: RoomContainer

    // The logging graph as the SDK's logger DI builds it (FiLoggerDIManager); net stats are not sent here.
    private fun startLogging() {
        room = RoomContainer(app)
        // A dynamic proxy whose every method returns null, so nothing on the net-stats side needs
        // a real implementation.
        val netStats = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INetStatsRepo::class.java)) { _, _, _ -> null } as INetStatsRepo
        LoggingDependencyManager.init(app, room.roomRepo, SubmitNetStatsUseCase(netStats, room.roomRepo))
        // Starting a session sets LoggingSession.currentSessionId, which logged() reads. Without
        // it the query finds no session and every wait below runs out.
        offMain { runBlocking { SessionLogUseCase(app, room.roomRepo).execute() } }
    }

    /**
     * Reads the current session's events by ascending eventId, parses each payload as JSON and
     * keeps the value under key from those that carry it. A missing session yields an empty list.
     */
    private fun logged(key: String): List<String> = offMain {
        room.sessionDao.getSessionWithEvents(LoggingSession.currentSessionId)?.events.orEmpty()
            .sortedBy { it.eventId }.map { JSONObject(it.payload) }
            .filter { it.has(key) }.map { it.getString(key) }
    }

    // The handshake's "system" option observes the process lifecycle; this owner stands for it.
    private val process = object : LifecycleOwner {
        // createUnsafe leaves out the main-thread check that LifecycleRegistry otherwise makes.
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun foregroundAndBackgroundAreLogged() {
        startLogging()
        process.registry.addObserver(FusionAppStateChecker())
        // INITIALIZED to STARTED dispatches ON_CREATE, then ON_START.
        process.registry.currentState = Lifecycle.State.STARTED
        // Polls up to 100 times at 20 ms, about two seconds. Running out does not fail here; the
        // assertion below does.
        repeat(100) { if (logged("app_state").isEmpty()) Thread.sleep(20) }
        // STARTED to CREATED dispatches ON_STOP.
        process.registry.currentState = Lifecycle.State.CREATED
        repeat(100) { if (logged("app_state").size < 2) Thread.sleep(20) }
        assertEquals(listOf("foreground", "background"), logged("app_state"))
        room.fusionDatabase.close()
    }
}
