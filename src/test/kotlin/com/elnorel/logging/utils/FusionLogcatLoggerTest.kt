/*
 * Checks that Fusion.log appends each non-null value as one line to the custom log file of the
 * current session, and that each line is written without waiting for a later one. Writing happens
 * in the background after FusionLogcatLogger.init, so lines() polls the file.
 */
package com.elnorel.logging.utils

import com.elnorel.fusioninspect.core.Fusion
import com.elnorel.logging.session.LoggingSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The host's log lines (Fusion.log) go to the current session's custom log file, attached to reports. */
@RunWith(RobolectricTestRunner::class)
class FusionLogcatLoggerTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun everyLoggedLineReachesTheSessionLogEvenTheLastOne() {
        val app = RuntimeEnvironment.getApplication()
        FusionLogcatLogger.init(app)
        // A name unique to this run, so the file cannot hold lines from an earlier test.
        LoggingSession.currentSessionId = "logs-${System.nanoTime()}"
        val file = FusionLogcatLogger.getCustomLogFile(app, LoggingSession.currentSessionId)
        fun lines(count: Int): List<String> {
            // Up to 250 checks 20 ms apart, about five seconds, then whatever the file holds.
            repeat(250) { if (file.exists() && file.readLines().size >= count) return file.readLines(); Thread.sleep(20) }
            return if (file.exists()) file.readLines() else emptyList()
        }

        // A single line is written without waiting for another one.
        Fusion.log("payment screen opened")
        assertEquals(listOf("payment screen opened"), lines(1))

        // null adds no line, and 42 is written as its text.
        Fusion.log(null)
        Fusion.log("amount 1500")
        Fusion.log(42)
        assertEquals(listOf("payment screen opened", "amount 1500", "42"), lines(3))
    }
}
