/*
 * Checks shared helper extensions against fixed inputs. Dates are built with the local day helper
 * and read back as yyyy-MM-dd strings. The navigation guard runs on a controller with no graph
 * set. The button's disabled look is read from its alpha and flags after each switch.
 */
package com.veldarex.shared.extensions

import android.view.ContextThemeWrapper
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.google.android.material.R as MaterialR
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The date rules that the date pickers and the statement screens rest on, the guarded navigation and the button's disabled look. */
@RunWith(RobolectricTestRunner::class)
class ExtMiscKtTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * clear() runs before set(), so the milliseconds and any field left from getInstance's current
     * time are zero. The month is zero-based, as Calendar.MARCH is.
     */
    private fun day(year: Int, month: Int, date: Int, hour: Int = 0, minute: Int = 0, second: Int = 0): Calendar =
        Calendar.getInstance().apply { clear(); set(year, month, date, hour, minute, second) }

    /**
     * Locale.US keeps the digits and separators fixed whatever the default locale is, so the
     * expected strings hold on any machine.
     */
    private val ymd = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    @Test
    fun monthsBackBoundsAndTheFixedCutOff() {
        // 31 March is chosen because the month before has no 31st. The expected 2025-02-28 shows
        // that a month back clamps to the last day of February instead of rolling into March.
        val today = day(2025, Calendar.MARCH, 31)
        assertEquals(listOf("2025-03-31", "2025-02-28", "2024-03-31"), listOf(0, 1, 12).map { ymd.format(today.monthsAgo(it)) })
        // Read after the monthsAgo calls, so it shows they left today unchanged.
        assertEquals("2025-03-31", ymd.format(today.time))
        val bound = day(2024, Calendar.JANUARY, 1).time
        // A date older than the bound is raised to the bound. A later date passes through as it
        // is.
        assertEquals(bound, day(2019, Calendar.MAY, 2).time.coerceNotOlderThan(bound))
        assertEquals(today.time, today.time.coerceNotOlderThan(bound))
        // The last second of 2024 counts as before the cut-off. Midnight on 1 January 2025 does
        // not, so the boundary itself is not before.
        assertTrue(day(2024, Calendar.DECEMBER, 31, 23, 59, 59).time.isBeforeJan1_2025())
        assertFalse(day(2025, Calendar.JANUARY, 1).time.isBeforeJan1_2025())
    }

    @Test
    fun todayAndDateFormatConversion() {
        assertTrue(java.util.Date().isToday())
        assertFalse(day(2020, Calendar.JANUARY, 1).time.isToday())
        // Two days back rather than one, so this case holds even when the test runs just after
        // midnight.
        assertFalse(java.util.Date(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L).isToday())
        // Parses with the first pattern and formats with the second: 2025-01-31 becomes
        // 31/01/2025.
        assertEquals("31/01/2025", "2025-01-31".convertToDateFormat("yyyy-MM-dd", "dd/MM/yyyy"))
    }

    @Test
    fun safelyNavigateSwallowsAnActionTheGraphDoesNotHold() {
        val controller = NavController(RuntimeEnvironment.getApplication())
        // The controller has no graph, so action 1 cannot be served. The test passes only if
        // safelyNavigate lets no exception out and leaves no destination.
        controller.safelyNavigate(ActionOnlyNavDirections(1))
        assertNull(controller.currentDestination)
    }

    @Test
    fun aDisabledButtonIsDimmedAndTakesNoTaps() {
        // MaterialButton needs a Material Components theme, so one is wrapped around the
        // application context.
        val button = MaterialButton(ContextThemeWrapper(RuntimeEnvironment.getApplication(), MaterialR.style.Theme_MaterialComponents_Light))
        // This is the project's isEnabled extension, which takes an argument. On false it sets
        // alpha to 0.3 and turns clickable, focusable and enabled off together.
        button.isEnabled(false)
        assertEquals(listOf(0.3f, false, false, false), listOf(button.alpha, button.isClickable, button.isFocusable, button.isEnabled))
        button.isEnabled(true)
        assertEquals(listOf(1f, true, true, true), listOf(button.alpha, button.isClickable, button.isFocusable, button.isEnabled))
    }
}
