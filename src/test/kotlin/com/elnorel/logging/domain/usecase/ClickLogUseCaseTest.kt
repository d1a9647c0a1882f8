/*
 * Checks that ClickLogUseCase writes each tap as an "interactions" event in the current session,
 * and that the idle time since LoggingSession.lastEventId decides whether a new session starts. A
 * session is opened first. lastEventId is then set by hand to simulate 3 and 6 idle minutes. After
 * the 6-minute gap, the new session must record the old one as its parent. Events are written
 * asynchronously, so eventsOf polls the database off the main thread. The process-wide session
 * fields are captured when the test instance is built and restored afterwards.
 */
package com.elnorel.logging.domain.usecase

import com.elnorel.logging.data.repository.RoomRepoImpl
import com.elnorel.logging.session.LoggingSession
import com.elnorel.roomdb.core.FusionDatabase
import com.elnorel.roomdb.tables.Event
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Taps go into the session log; a long idle gap starts a new session that points back at the old one. */
@RunWith(RobolectricTestRunner::class)
class ClickLogUseCaseTest {

    // The session ids are process-wide: each test puts back the ones it found.
    private val savedIds = Triple(LoggingSession.currentSessionId, LoggingSession.previousSessionId, LoggingSession.lastEventId)
    /**
     * lateinit so that a test failing before assignment leaves these unset; the isInitialized
     * checks below then skip closing them.
     */
    private lateinit var db: FusionDatabase
    private lateinit var clicks: ClickLogUseCase

    @After
    fun restoreAfterTest() {
        if (::clicks.isInitialized) clicks.close()
        if (::db.isInitialized) db.close()
        // Restores the values captured when JUnit created this instance, just before the test ran.
        LoggingSession.currentSessionId = savedIds.first
        LoggingSession.previousSessionId = savedIds.second
        LoggingSession.lastEventId = savedIds.third
        stopKoin()
    }

    /**
     * Runs block on another thread and waits for it; Future.get rethrows a failure, wrapped.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun tapsAreLoggedInTheSessionUntilFiveIdleMinutesStartANewOne() {
        val context = RuntimeEnvironment.getApplication()
        db = FusionDatabase.createDatabase(context)
        val repo = RoomRepoImpl(db.sessionDao(), db.eventDao())
        clicks = ClickLogUseCase(context, repo)
        offMain { runBlocking { SessionLogUseCase(context, repo).execute() } }
        val first = LoggingSession.currentSessionId
        LoggingSession.lastEventId = 0L

        // The event is queued and written in the background: wait for it.
        fun eventsOf(session: String, count: Int): List<Event> {
            // Up to 100 reads 20 ms apart, about two seconds. It returns as soon as count events
            // exist, ordered by eventId.
            repeat(100) {
                val events = offMain { db.sessionDao().getSessionWithEvents(session)?.events.orEmpty() }
                if (events.size >= count) return events.sortedBy { it.eventId }
                Thread.sleep(20)
            }
            // Out of time: whatever is there is returned, and the caller's assertions reject a
            // short list.
            return offMain { db.sessionDao().getSessionWithEvents(session)?.events.orEmpty() }
        }

        offMain { runBlocking { clicks(12.9f, 40.2f, "Home", "HomeFragment", null) } }
        val tap = eventsOf(first, 1).single()
        assertEquals("interactions", tap.eventType)
        val payload = JSONObject(tap.payload)
        // getInt reads stored numbers as whole numbers, so 12.9 and 40.2 compare as 12 and 40
        // whether or not they were stored truncated.
        assertEquals(listOf(12, 40, "HomeFragment"), listOf(payload.getInt("x"), payload.getInt("y"), payload.getString("fragment")))

        // Three idle minutes keep the session.
        LoggingSession.lastEventId = System.nanoTime() - TimeUnit.MINUTES.toNanos(3)
        offMain { runBlocking { clicks(1f, 2f, "Home", "HomeFragment", "shot-1") } }
        // The fifth argument is stored as "screen_reference". This second tap, 3 minutes after the
        // last, lands in the first session.
        assertEquals("shot-1", JSONObject(eventsOf(first, 2)[1].payload).getString("screen_reference"))
        assertEquals(first, LoggingSession.currentSessionId)

        // Six idle minutes start a new session whose parent is the old one.
        LoggingSession.lastEventId = System.nanoTime() - TimeUnit.MINUTES.toNanos(6)
        // Set 6 minutes back, this tap must open a new session, so the split point lies between 3
        // and 6 minutes.
        offMain { runBlocking { clicks(3f, 4f, "Home", "HomeFragment", null) } }
        val second = LoggingSession.currentSessionId
        assertNotEquals(first, second)
        // The new session's row points back at the first one through parentSessionId.
        assertEquals(first, offMain { db.sessionDao().getAll() }.single { it.id == second }.parentSessionId)
        // The tap that opened the new session is its only event.
        assertEquals(1, eventsOf(second, 1).size)
    }
}
