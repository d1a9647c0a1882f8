package app.com.brd.utils.extensions

import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Calendar helpers. */
@RunWith(RobolectricTestRunner::class)
class ExtCalendarKtTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun twoTimesOfTheSameDayResetToTheSameStartOfDay() {
        val morning = Calendar.getInstance().apply { set(2024, Calendar.MAY, 3, 9, 15, 20); set(Calendar.MILLISECOND, 120) }
        val evening = Calendar.getInstance().apply { set(2024, Calendar.MAY, 3, 18, 40, 5); set(Calendar.MILLISECOND, 870) }
        assertEquals(morning.resetTime().timeInMillis, evening.resetTime().timeInMillis)
    }
}
