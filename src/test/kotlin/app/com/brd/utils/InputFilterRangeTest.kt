package app.com.brd.utils

import android.widget.EditText
import app.com.brd.utils.extensions.setRange
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The amount field's range filter, set as the account-funding amount screen sets it. */
@RunWith(RobolectricTestRunner::class)
class InputFilterRangeTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun typingStopsAtTheRangesEndsAndRejectsNonDigits() {
        val amount = EditText(RuntimeEnvironment.getApplication())
        amount.setRange(0..10000)
        "100005".forEach { amount.append(it.toString()) }
        assertEquals("10000", amount.text.toString())
        amount.setText("")
        amount.append("-")
        amount.append("7a")
        assertEquals("", amount.text.toString())
        amount.append("0")
        assertEquals("0", amount.text.toString())
    }

    @Test
    fun aDigitTypedBeforeTheTextIsCheckedWhereItGoes() {
        val page = EditText(RuntimeEnvironment.getApplication())
        page.setRange(0..60)
        page.setText("9")
        page.text.insert(0, "1")
        assertEquals("19", page.text.toString())
    }
}
