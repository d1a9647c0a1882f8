package com.elnorel.roomdb

import com.elnorel.logging.data.repository.RoomRepoImpl
import com.elnorel.logging.domain.usecase.CrashLogUseCase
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

/** The Fusion SDK's session log: crashes and events kept in its Room database. */
@RunWith(RobolectricTestRunner::class)
class FusionDatabaseTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    // Room refuses queries on the main thread, as the SDK's own callers do not make them there.
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun crashIsWrittenToTheLogInANewSession() {
        val context = RuntimeEnvironment.getApplication()
        val db = FusionDatabase.createDatabase(context)
        val crashLog = CrashLogUseCase(context, RoomRepoImpl(db.sessionDao(), db.eventDao()))
        val before = LoggingSession.currentSessionId

        offMain { runBlocking { crashLog("java.lang.IllegalStateException", "trace line", "sig-1") } }

        val session = LoggingSession.currentSessionId
        assertNotEquals(before, session)
        var events: List<Event> = emptyList()
        repeat(50) {
            if (events.isEmpty()) {
                Thread.sleep(100)
                events = offMain { db.sessionDao().getSessionWithEvents(session).events }
            }
        }
        assertEquals(listOf("crash-log"), events.map { it.eventType })
        assertEquals("sig-1", JSONObject(events.single().payload).getString("familySignature"))
        db.close()
    }

}
