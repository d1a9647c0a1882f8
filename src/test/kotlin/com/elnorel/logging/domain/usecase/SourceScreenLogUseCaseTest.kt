/*
 * Checks that SourceScreenLogUseCase keeps a single "source_screen" event per session, replacing
 * it on each call, while the "navigation" event from ScreenLogUseCase stays as written. A session
 * is opened and the log is polled until it matches a predicate, so the background writes are
 * awaited rather than assumed.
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
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** The screen a report was started from: one per session, the latest replacing the earlier one, beside the navigation log. */
@RunWith(RobolectricTestRunner::class)
class SourceScreenLogUseCaseTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Runs the suspending block under runBlocking on another thread and waits; Future.get rethrows
     * a failure, wrapped.
     */
    private fun <T> offMain(block: suspend () -> T): T = Executors.newSingleThreadExecutor().submit<T> { runBlocking { block() } }.get()

    @Test
    fun latestSourceScreenReplacesTheEarlierOneAndLeavesNavigationAlone() {
        val context = RuntimeEnvironment.getApplication()
        val db = FusionDatabase.createDatabase(context)
        val repo = RoomRepoImpl(db.sessionDao(), db.eventDao())
        offMain { SessionLogUseCase(context, repo).execute() }
        LoggingSession.lastEventId = 0L
        val session = LoggingSession.currentSessionId
        // Events are queued and written in the background: wait until the log shows what is expected.
        fun events(until: (List<Event>) -> Boolean): List<Event> {
            // Up to 250 reads 20 ms apart, about five seconds, before failing with the error
            // below.
            repeat(250) {
                val events = offMain { db.sessionDao().getSessionWithEvents(session).events.sortedBy { it.eventId } }
                if (until(events)) return events
                Thread.sleep(20)
            }
            error("the session log never matched")
        }

        offMain { ScreenLogUseCase(context, repo)("app.com.brd.MainActivity", "app.com.brd.HomeFragment", "shot-1") }
        val source = SourceScreenLogUseCase(context, repo)
        offMain { source("app.com.brd.MainActivity", "app.com.brd.HomeFragment", "shot-1") }
        // Waits until the first source screen is stored. Without this, the second call could be
        // the only write and no replacement would be tested.
        events { it.size == 2 }
        offMain { source("app.com.brd.MainActivity", "app.com.brd.TransferFragment", "shot-2") }

        // Still two events, the second now naming TransferFragment, means it was replaced rather
        // than added.
        val log = events { list -> list.map { it.eventType } == listOf("navigation", "source_screen") && list[1].payload.contains("Transfer") }
        val latest = JSONObject(log[1].payload)
        assertEquals(listOf("app.com.brd.TransferFragment", "shot-2"), listOf(latest.getString("fragment"), latest.getString("screen_reference")))
        // The navigation entry keeps its own screenshot reference.
        assertEquals("shot-1", JSONObject(log[0].payload).getString("screen_reference"))
        db.close()
    }
}
