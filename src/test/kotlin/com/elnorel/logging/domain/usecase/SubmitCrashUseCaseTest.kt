/*
 * Checks SubmitCrashUseCase against fake endpoints over a real Room database. A session holding a
 * "crash-log" event is sent once as a crash report with its stack trace file, then with its repro
 * steps under the returned crash id, and is deleted with its files. A rejected report leaves the
 * session in place for the next run. When no crash is found, the older sessions are trimmed
 * instead. Endpoints records every request and its multipart part names, and the assertions read
 * those records together with the session table and the files directory.
 */
package com.elnorel.logging.domain.usecase

import com.elnorel.logging.data.model.CrashReportResponse
import com.elnorel.logging.data.model.CrashReproRequest
import com.elnorel.logging.data.model.CrashReproResponse
import com.elnorel.logging.data.model.SubmitCrashRequest
import com.elnorel.logging.data.repository.RoomRepoImpl
import com.elnorel.logging.domain.repository.ICrashReportRepo
import com.elnorel.logging.domain.repository.ICrashReproRepo
import com.elnorel.logging.utils.FusionLogcatLogger
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.roomdb.core.FusionDatabase
import com.elnorel.roomdb.tables.Event
import com.elnorel.roomdb.tables.Session
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.Executors

/** The crash worker's upload: each crashed session is sent once, with its repro steps, then deleted; failures stay for the next run. */
@RunWith(RobolectricTestRunner::class)
class SubmitCrashUseCaseTest {

    /**
     * Koin's context is process-wide, so it is stopped after each test.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance per test, so each test gets its own database.
     */
    private val db = FusionDatabase.createDatabase(RuntimeEnvironment.getApplication())

    // Room refuses queries on the main thread; the worker runs off it too.
    private fun <T> offMain(block: suspend () -> T): T = Executors.newSingleThreadExecutor().submit<T> { runBlocking { block() } }.get()

    /** Answers as the crash endpoints would, and keeps what they were sent. */
    private class Endpoints(val crash: Resource<CrashReportResponse>) : ICrashReportRepo, ICrashReproRepo {
        // Each crash request with the multipart parts sent alongside it.
        val crashes = mutableListOf<Pair<SubmitCrashRequest, List<MultipartBody.Part>>>()
        val repro = mutableListOf<CrashReproRequest>()
        // One entry per repro part, as "name:filename". For example, a Content-Disposition header
        // holding name="reproSteps" and filename="shot-2.webp" gives "reproSteps:shot-2.webp".
        val reproFiles = mutableListOf<String>()
        override suspend fun submitCrash(request: SubmitCrashRequest, parts: List<MultipartBody.Part>): Resource<CrashReportResponse> {
            crashes += request to parts
            return crash
        }
        override suspend fun invoke(request: CrashReproRequest, parts: List<MultipartBody.Part>): Resource<CrashReproResponse> {
            repro += request
            reproFiles += parts.map { it.headers!!["Content-Disposition"]!!.substringAfter("name=\"").substringBefore('"') + ":" + it.headers!!["Content-Disposition"]!!.substringAfter("filename=\"").substringBefore('"') }
            // Repro uploads always succeed here; only the crash answer is set per test.
            return Resource.Valid(CrashReproResponse("1", "ok"))
        }
    }

    private fun submit(endpoints: Endpoints) {
        val room = RoomRepoImpl(db.sessionDao(), db.eventDao())
        // The use case and its repro step both get the same Endpoints, and every delete use case
        // works on this test's database.
        val useCase = SubmitCrashUseCase(
            endpoints,
            DeleteSessionUseCase(room, context),
            DeleteAllSessionsExceptCurrentUseCase(room, context),
            SubmitCrashReproStepsUseCase(context, endpoints),
            room,
            context,
        )
        offMain { useCase() }
    }

    private fun crashedSession(id: String) = offMain {
        // The session and its events go straight into the tables. The crash-log payload gives the
        // cause, stack trace and family signature checked later.
        db.sessionDao().insert(Session(id, 1L, "", "UTC"))
        db.eventDao().insert(Event(1, id, "interactions", "{}", 100L, "1"))
        db.eventDao().insert(Event(2, id, "crash-log", """{"cause":"IllegalStateException","stackTrace":"at Pay.run","familySignature":"sig-1"}""", 200L, "1"))
    }

    private fun sessionIds() = offMain { db.sessionDao().getAll().map { it.id } }

    @Test
    fun crashedSessionIsSentWithItsTraceThenItsReproStepsAndIsDeleted() {
        crashedSession("s-crash")
        // Writes the stack trace file at the path the use case is given by FusionLogcatLogger.
        // mkdirs comes first because writeText fails when the folder is missing.
        FusionLogcatLogger.getStackTraceFile(context, "s-crash").apply { parentFile!!.mkdirs(); writeText("at Pay.run") }
        // Screens visited before the crash, each with its screenshot but the last one.
        offMain {
            (1..7).forEach { i ->
                if (i < 7) File(File(File(context.filesDir, "sessions"), "s-crash"), "shot-$i.webp").writeText("png")
                // Navigation events 11 to 17, with timestamps 101 to 107. Screen 7 has no
                // screenshot file, so the five latest screens with one are 6 down to 2.
                db.eventDao().insert(Event(10L + i, "s-crash", "navigation", """{"view":"Main","fragment":"F$i","screen_reference":"shot-$i.webp"}""", 100L + i, "1"))
            }
        }
        val endpoints = Endpoints(Resource.Valid(CrashReportResponse(true, CrashReportResponse.Data("crash-7"))))

        submit(endpoints)

        // single() also proves the crash was sent exactly once.
        val (request, parts) = endpoints.crashes.single()
        assertEquals(listOf("IllegalStateException", "at Pay.run", "sig-1", "s-crash"), listOf(request.crashTitle, request.crashDescription, request.familySignature, request.eventSession))
        // The crash event travels with its time in place of the payload already sent in the fields above.
        assertEquals(listOf("{}", "200"), request.userActivityLogs.filter { it.eventType != "navigation" }.sortedBy { it.eventTimestamp }.map { it.payload })
        // The only part sent with the crash is the stack trace file, named "stackTraces".
        assertEquals(listOf("stackTraces"), parts.map { it.headers!!["Content-Disposition"]!!.substringAfter("name=\"").substringBefore('"') })
        // The repro request carries the id from the crash response's data.
        assertEquals(listOf("crash-7"), endpoints.repro.map { it.crashKuid })
        // The repro steps carry the screenshots of the last five screens that have one.
        assertEquals((2..6).map { "reproSteps:shot-$it.webp" }, endpoints.reproFiles)
        // The crashed session row is gone, and so is its files folder below.
        assertEquals(emptyList<String>(), sessionIds())
        assertFalse(File(File(context.filesDir, "sessions"), "s-crash").exists())
    }

    @Test
    fun rejectedCrashStaysForTheNextRunAndWithoutCrashesOnlyTheLastTwoSessionsAreKept() {
        crashedSession("s-crash")
        val rejected = Endpoints(Resource.Invalid(ErrorModel("server busy")))
        // Resource.Invalid is the failed answer: the crash is sent, but nothing after it happens.
        submit(rejected)
        assertEquals(1, rejected.crashes.size)
        assertEquals(emptyList<CrashReproRequest>(), rejected.repro)
        assertEquals(listOf("s-crash"), sessionIds())

        // No crash left: the oldest sessions are trimmed and the two latest stay.
        offMain { db.sessionDao().delete("s-crash") }
        // Sessions inserted with 0 to 3 as their second field.
        offMain { listOf("s1", "s2", "s3", "s4").forEachIndexed { i, id -> db.sessionDao().insert(Session(id, i.toLong(), "", "UTC")) } }
        val none = Endpoints(Resource.Invalid())
        // With no crash-log event left, the crash endpoint is never called.
        submit(none)
        assertEquals(emptyList<Any>(), none.crashes)
        // The rows with 2 and 3 remain.
        assertEquals(listOf("s3", "s4"), sessionIds())
    }
}
