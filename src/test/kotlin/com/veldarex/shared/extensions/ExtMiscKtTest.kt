package com.veldarex.shared.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The date rules that the date pickers and the statement screens rest on. */
class ExtMiscKtTest {

    private fun day(year: Int, month: Int, date: Int, hour: Int = 0, minute: Int = 0, second: Int = 0): Calendar =
        Calendar.getInstance().apply { clear(); set(year, month, date, hour, minute, second) }

    private val ymd = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    @Test
    fun monthsBackBoundsAndTheFixedCutOff() {
        val today = day(2025, Calendar.MARCH, 31)
        assertEquals(listOf("2025-03-31", "2025-02-28", "2024-03-31"), listOf(0, 1, 12).map { ymd.format(today.monthsAgo(it)) })
        assertEquals("2025-03-31", ymd.format(today.time))
        val bound = day(2024, Calendar.JANUARY, 1).time
        assertEquals(bound, day(2019, Calendar.MAY, 2).time.coerceNotOlderThan(bound))
        assertEquals(today.time, today.time.coerceNotOlderThan(bound))
        assertTrue(day(2024, Calendar.DECEMBER, 31, 23, 59, 59).time.isBeforeJan1_2025())
        assertFalse(day(2025, Calendar.JANUARY, 1).time.isBeforeJan1_2025())
    }
}
