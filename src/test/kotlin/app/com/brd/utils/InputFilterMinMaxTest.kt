package app.com.brd.utils

import android.text.SpannedString
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The min/max filter for number fields. */
@RunWith(RobolectricTestRunner::class)
class InputFilterMinMaxTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aDigitTypedBeforeTheTextIsCheckedWhereItGoes() {
        // "1" typed in front of "9" makes "19", which is within 0..60
        assertNull(InputFilterMinMax(0, 60).filter("1", 0, 1, SpannedString("9"), 0, 0))
    }
}
