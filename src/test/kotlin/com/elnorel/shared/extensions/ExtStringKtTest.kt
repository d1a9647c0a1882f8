package com.elnorel.shared.extensions

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The native log saved with a report is cut to its last 50 KB (FusionLogcatLogger.saveLogs). */
@RunWith(RobolectricTestRunner::class)
class ExtStringKtTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aLogOverTheCapKeepsItsLastFiftyKilobytes() {
        val log = "a".repeat(10 * 1024) + "b".repeat(50 * 1024)
        assertEquals(60, log.fiSizeInKB())

        assertEquals("b".repeat(50 * 1024), log.fiTrimSizeToKb(50))
    }
}
