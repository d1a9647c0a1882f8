/*
 * Checks that FusionBatteryChecker writes a "battery_status" entry such as "80%" for each battery
 * broadcast whose level differs from the last one logged, and only while the observed lifecycle is
 * started. Each test builds the logging graph and a current session, then registers the checker on
 * a hand-made lifecycle. Each broadcast is delivered by idling the main looper, after which the
 * test polls the session log. Absence is shown by a final short sleep and an exact list compare,
 * because the polls return as soon as the expected count is already met.
 */
package com.elnorel.fusioninspect.traceoptions

import android.content.Intent
import android.os.BatteryManager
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

/** The SDK's "system" trace: a change of the battery level is logged as a system event while the app lives, once a level. */
@RunWith(RobolectricTestRunner::class)
class FusionBatteryCheckerTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Runs block on another thread and waits for it; Future.get rethrows a failure, wrapped.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun eachNewLevelIsLoggedOnceUntilTheAppStops() {
        val app = RuntimeEnvironment.getApplication()
        // The logging graph as the SDK's logger DI builds it (FiLoggerDIManager); net stats are not sent here.
        val room = RoomContainer(app)
        // Every method of this proxy returns null.
        val netStats = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INetStatsRepo::class.java)) { _, _, _ -> null } as INetStatsRepo
        LoggingDependencyManager.init(app, room.roomRepo, SubmitNetStatsUseCase(netStats, room.roomRepo))
        // Sets LoggingSession.currentSessionId, the session that logged() reads.
        offMain { runBlocking { SessionLogUseCase(app, room.roomRepo).execute() } }

        // The handshake's "system" option observes the process lifecycle; this owner stands for it.
        val process = object : LifecycleOwner {
            // createUnsafe leaves out the main-thread check of LifecycleRegistry.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // Added before any state change, so the checker sees every event from ON_CREATE on.
        process.registry.addObserver(FusionBatteryChecker(app))
        process.registry.currentState = Lifecycle.State.STARTED

        // Values under "battery_status" in the current session, by ascending eventId; a missing
        // session gives an empty list.
        fun logged(): List<String> = offMain {
            room.sessionDao.getSessionWithEvents(LoggingSession.currentSessionId)?.events.orEmpty()
                .sortedBy { it.eventId }.map { JSONObject(it.payload) }
                .filter { it.has("battery_status") }.map { it.getString("battery_status") }
        }
        // expected is the count of logged entries once this broadcast has been handled.
        fun battery(level: Int, scale: Int, expected: Int) {
            app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale))
            // sendBroadcast only queues delivery on the main looper, so the receiver runs once the
            // looper is idled.
            shadowOf(Looper.getMainLooper()).idle()
            // Up to about two seconds for the write. When expected equals the count already
            // logged, this returns at once.
            repeat(100) { if (logged().size < expected) Thread.sleep(20) }
        }

        battery(80, 100, 1)
        // 40 of 50 is the same share as 80 of 100, so the count must stay at 1.
        battery(40, 50, 1) // the same 80%
        // 158 of 200 is 79 percent, a new level, so the count becomes 2.
        battery(158, 200, 2)
        process.registry.currentState = Lifecycle.State.CREATED // the app went to the background
        // 30 percent would be new, but the lifecycle is no longer started.
        battery(30, 100, 2)
        // The poll above returned at once, so this pause gives a stray write time to appear before
        // the exact compare.
        Thread.sleep(100)
        assertEquals(listOf("80%", "79%"), logged())
        room.fusionDatabase.close()
    }

    @Test
    fun levelsAreLoggedAgainOnceTheAppReturnsToTheForeground() {
        val app = RuntimeEnvironment.getApplication()
        val room = RoomContainer(app)
        val netStats = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INetStatsRepo::class.java)) { _, _, _ -> null } as INetStatsRepo
        LoggingDependencyManager.init(app, room.roomRepo, SubmitNetStatsUseCase(netStats, room.roomRepo))
        offMain { runBlocking { SessionLogUseCase(app, room.roomRepo).execute() } }
        val process = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // The observer is added while the lifecycle is still INITIALIZED; it reaches STARTED only
        // at the state change below.
        process.registry.addObserver(FusionBatteryChecker(app))

        fun logged(): List<String> = offMain {
            room.sessionDao.getSessionWithEvents(LoggingSession.currentSessionId)?.events.orEmpty()
                .sortedBy { it.eventId }.map { JSONObject(it.payload) }
                .filter { it.has("battery_status") }.map { it.getString("battery_status") }
        }
        fun battery(level: Int, expected: Int) {
            app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100))
            shadowOf(Looper.getMainLooper()).idle()
            repeat(100) { if (logged().size < expected) Thread.sleep(20) }
        }

        process.registry.currentState = Lifecycle.State.STARTED
        battery(80, 1)
        process.registry.currentState = Lifecycle.State.CREATED // background
        // CREATED back to STARTED dispatches ON_START again after the ON_STOP above.
        process.registry.currentState = Lifecycle.State.STARTED // foreground again
        // 60 percent is logged only if the checker listens again after the second ON_START.
        battery(60, 2)
        assertEquals(listOf("80%", "60%"), logged())
        room.fusionDatabase.close()
    }
}
