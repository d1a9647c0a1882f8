package com.veldarex.shared.components.datepicker

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

/** The same-day rule that the date labels rest on: the calendar day decides, not the hour, and a year apart is not the same day. */
class DateUtilsTest {

    private fun at(year: Int, month: Int, date: Int, hour: Int = 0): Calendar =
        Calendar.getInstance().apply { clear(); set(year, month, date, hour, 0) }

    @Test
    fun sameDayComparesYearAndDayOfYear() {
        val morning = at(2025, Calendar.JANUARY, 10, 0)
        assertEquals(
            listOf(true, false, false),
            listOf(at(2025, Calendar.JANUARY, 10, 23), at(2025, Calendar.JANUARY, 11, 0), at(2024, Calendar.JANUARY, 10, 0)).map { isSameDay(morning, it) },
        )
    }
}
